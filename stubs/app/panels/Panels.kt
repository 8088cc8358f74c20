// Stands in for Compose material's Surface in its compiled form (colours packed), under the invented name "app.panels.Panels".
package app.panels

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Panels {
    /** Surface(modifier, shape, color, contentColor, border, elevation, content), the composer, its changed flags and the default mask. */
    fun panel(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        lowered.Lowered.call(
            "androidx.compose.material.SurfaceKt", "Surface-F-jzlyU",
            modifier, shape, color, contentColor, border, elevation, content, composer, changed, defaults,
        )
    }
}
