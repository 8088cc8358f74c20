// Stands in for R8's "S.k0_2" (material3 ProgressIndicatorKt): a is the indeterminate CircularProgressIndicator in its compiled form, R8's argument order; a stroke width, track colour or cap of 0 takes the library's default.
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object k0_2 {
    @JvmStatic
    fun a(strokeWidth: Float, strokeCap: Int, changed: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier?) {
        val defaults = (if (strokeWidth == 0f) 4 else 0) or (if (trackColor == 0L) 8 else 0) or (if (strokeCap == 0) 16 else 0)
        lowered.Lowered.call(
            "androidx.compose.material3.ProgressIndicatorKt", "CircularProgressIndicator-LxG7B9w",
            modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults,
        )
    }
}
