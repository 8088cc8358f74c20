// Stands in for Compose material's CircularProgressIndicator in its compiled form (colours packed), under the invented name "app.ui.callback.ProgressSpinner".
package app.ui.callback

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressSpinner {
    /** CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap), the composer, its changed flags and the default mask. */
    fun draw(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
        lowered.Lowered.call(
            "androidx.compose.material.ProgressIndicatorKt", "CircularProgressIndicator-LxG7B9w",
            modifier, color, strokeWidth, backgroundColor, strokeCap, composer, changed, defaults,
        )
    }
}
