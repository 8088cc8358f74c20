// Stands in for Compose foundation's Spacer in its compiled form, under the invented name "app.ui.box.SpacerLayout".
package app.ui.box

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerLayout {
    /** Spacer(modifier) in [composer]. */
    fun spacer(composer: Composer, modifier: Modifier) {
        lowered.Lowered.call("androidx.compose.foundation.layout.SpacerKt", "Spacer", modifier, composer, 0)
    }
}
