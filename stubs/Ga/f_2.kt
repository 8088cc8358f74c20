// Stands in for R8's "Ga.f_2" (compose-material SurfaceKt): l is Surface(modifier, shape, color, contentColor, border, elevation, content) as compiled, with its changed flags and default mask.
package Ga

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import lowered.Lowered

object f_2 {
    @JvmStatic
    fun l(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        Lowered.call(
            "androidx.compose.material.SurfaceKt", "Surface-F-jzlyU",
            modifier, shape, color, contentColor, border, elevation, content, composer, changed, defaults,
        )
    }
}
