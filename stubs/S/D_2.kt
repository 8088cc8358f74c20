// Stands in for R8's "S.D_2" (material3 IconKt): a is Icon(painter, contentDescription, modifier, packed tint) in its compiled form.
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object D_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        lowered.Lowered.call(
            "androidx.compose.material3.IconKt", "Icon-ww6aTOc",
            painter, contentDescription, modifier, tint, composer, changed, defaults,
        )
    }
}
