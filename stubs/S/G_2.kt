// Stands in for R8's "S.G_2" (material3 IconButtonKt, with CardKt merged in): d is IconButton(onClick, modifier, enabled, colors, interactionSource, content) in its compiled form, b is Card(modifier, shape, colors, elevation, border, content), g is CardDefaults.cardColors(containerColor, contentColor) with its default mask.
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object G_2 {
    @JvmStatic
    fun d(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        lowered.Lowered.call(
            "androidx.compose.material3.IconButtonKt", "IconButton",
            onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults,
        )
    }

    /** Card(modifier, shape, colors, elevation, border, content) with its flags and default mask. */
    @JvmStatic
    fun b(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, colors: Any?, elevation: Any?,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        lowered.Lowered.call("androidx.compose.material3.CardKt", "Card", modifier, shape, colors, elevation, border, content, composer, changed, defaults)
    }

    /** CardDefaults.cardColors(containerColor, contentColor), both packed; bit 1 of [defaults] leaves the content colour to the container's. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): androidx.compose.material3.CardColors {
        val colors: @androidx.compose.runtime.Composable () -> androidx.compose.material3.CardColors = {
            val container = lowered.Packed.color(containerColor)
            if (defaults and 2 != 0) {
                androidx.compose.material3.CardDefaults.cardColors(containerColor = container)
            } else {
                androidx.compose.material3.CardDefaults.cardColors(containerColor = container, contentColor = lowered.Packed.color(contentColor))
            }
        }
        return (colors as (Composer, Int) -> androidx.compose.material3.CardColors).invoke(composer, 0)
    }
}
