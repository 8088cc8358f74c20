// Stands in for R8's "o0.n_2" (Compose ui-graphics BlendModeColorFilterHelper, API 29+): a.a makes the platform's filter of a colour and blend mode.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package o0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

object n_2 {
    val a: n_2 get() = this

    /** The platform filter tinting with [color] (packed) in blend mode [mode]. */
    fun a(color: Long, mode: Int): android.graphics.ColorFilter =
        ColorFilter.tint(lowered.Packed.color(color), BlendMode(mode)).asAndroidColorFilter()
}
