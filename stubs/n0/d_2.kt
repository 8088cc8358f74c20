// Stands in for R8's "n0.d_2" (Compose ui-geometry Rect): a_4, b, c and d its left, top, right and bottom; its centre b is in o0.
package n0

import androidx.compose.ui.geometry.Rect

val Rect.a_4: Float get() = left

val Rect.b: Float get() = top

val Rect.c: Float get() = right

val Rect.d: Float get() = bottom
