// Stands in for R8's "n0.f_2" (Compose ui-geometry Size): d and b the width and height of a packed size.
package n0

import androidx.compose.ui.geometry.Size

typealias f_2 = Size

fun Size.Companion.d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

fun Size.Companion.b(packed: Long): Float = Float.fromBits(packed.toInt())
