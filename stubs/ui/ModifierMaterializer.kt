// Stands in for Compose ui's materializeModifier under the name "ui.ModifierMaterializer".
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierMaterializer {
    /** materializeModifier: [modifier] with its composed parts resolved in [composer]. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = h0.a_2.d(composer, modifier)
}
