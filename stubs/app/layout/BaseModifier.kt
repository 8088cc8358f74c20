// Stands in for Compose ui's empty Modifier (Modifier.Companion), under the invented name "app.layout.BaseModifier".
package app.layout

import androidx.compose.ui.Modifier

object BaseModifier {
    @JvmField val instance: Modifier = Modifier
}
