// Stands in for R8's "S.G_2" (material3 IconButtonKt): d is IconButton(onClick, modifier, enabled, colors, interactionSource, content) in its compiled form.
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
}
