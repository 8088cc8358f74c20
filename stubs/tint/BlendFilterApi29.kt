// Stands in for Compose's BlendModeColorFilterHelper (API 29 and up), R8-renamed.
package tint

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object BlendFilterApi29 {
    /** The platform's blend modes are numbered as Compose's (5 is SRC_IN). */
    @RequiresApi(29)
    fun create(color: Color, mode: Int): android.graphics.ColorFilter = BlendModeColorFilter(color.toArgb(), BlendMode.values()[mode])
}
