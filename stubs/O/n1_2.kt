// Stands in for R8's "O.n1_2" (androidx.compose.material IconKt): a is Icon(painter, contentDescription, modifier, tint) in its compiled form.
package O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import lowered.Lowered

object n1_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        Lowered.call("androidx.compose.material.IconKt", "Icon-ww6aTOc", painter, contentDescription, modifier, tint, composer, changed, defaults)
    }
}
