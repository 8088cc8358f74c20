// Stands in for Compose ui's empty Modifier (Modifier.Companion) under the name the app's code gives it.
package ui

import androidx.compose.ui.Modifier

object BaseModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}
