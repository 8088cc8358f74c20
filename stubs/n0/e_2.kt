// Stands in for R8's "n0.e_2" (Compose ui-geometry RoundRect): e, f, g and h its top-left, top-right, bottom-right and bottom-left corner radii, packed.
package n0

import androidx.compose.ui.geometry.RoundRect

val RoundRect.e: Long get() = packed(topLeftCornerRadius)

val RoundRect.f: Long get() = packed(topRightCornerRadius)

val RoundRect.g: Long get() = packed(bottomRightCornerRadius)

val RoundRect.h: Long get() = packed(bottomLeftCornerRadius)

private fun packed(radius: androidx.compose.ui.geometry.CornerRadius): Long =
    (radius.x.toRawBits().toLong() shl 32) or (radius.y.toRawBits().toLong() and 0xFFFFFFFFL)
