// Stands in for Compose ui's Composer.materialize (ComposedModifierKt), under the invented name "app.layout.Modifiers".
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object Modifiers {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
