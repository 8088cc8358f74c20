// Stands in for Compose ui's empty Modifier (Modifier.Companion) under the name "ui.EmptyModifier".
package ui

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}
