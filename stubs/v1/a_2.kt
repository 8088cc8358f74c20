// Stands in for R8's "v1.a_2" (androidx.core's DrawableCompat): g tints a drawable.
package v1

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object a_2 {
    @JvmStatic
    fun g(drawable: Drawable?, tint: Int) {
        if (drawable != null) DrawableCompat.setTint(drawable, tint)
    }
}
