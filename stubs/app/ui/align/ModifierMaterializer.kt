// Stands in for Compose ui's Composer.materialize (ComposedModifierKt), under the invented name "app.ui.align.ModifierMaterializer".
package app.ui.align

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
