// Stands in for Compose ui-text's FontWeight constants, under the invented name "app.text.weight.FontWeights".
package app.text.weight

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val regular: FontWeight = FontWeight.Normal
}
