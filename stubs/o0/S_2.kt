// Stands in for R8's "o0.S_2" (Compose ui-graphics AndroidGraphics helpers; a the rectangle shape): J is RectF.toComposeRect, H is Color.toArgb, K is BlendMode.toPorterDuffMode, d is Color(argb) packed, z is luminance.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package o0

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.graphics.toArgb

object S_2 {
    /** RectangleShape */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    @JvmStatic fun d(argb: Long): Long = lowered.Packed.value(androidx.compose.ui.graphics.Color(argb))

    @JvmStatic fun H(color: androidx.compose.ui.graphics.Color): Int = color.toArgb()

    @JvmStatic fun H(color: Long): Int = lowered.Packed.color(color).toArgb()

    @JvmStatic fun K(mode: Int): android.graphics.PorterDuff.Mode = androidx.compose.ui.graphics.BlendMode(mode).toPorterDuffMode()

    @JvmStatic fun J(rect: RectF): Rect = Rect(rect.left, rect.top, rect.right, rect.bottom)

    @JvmStatic fun z(color: Long): Float = lowered.Packed.color(color).luminance()
}

/** overlaps */
fun Rect.g(other: Rect): Boolean = overlaps(other)

/** center, packed */
fun Rect.b(): Long = lowered.Units.packed(center)

/** contains(packed offset) */
fun Rect.a(offset: Long): Boolean = contains(lowered.Units.offset(offset))
