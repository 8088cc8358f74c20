// Stands in for R8's "o0.u_2" (Compose ui-graphics Color): a its packed value; b the color with another alpha; b black (packed), f white, i transparent (packed); u_2(packed) the colour.
package o0

import androidx.compose.ui.graphics.Color

typealias u_2 = Color

val Color.a: Long get() = lowered.Packed.value(this)

fun Color.Companion.b(alpha: Float, color: Long): Long = lowered.Packed.value(lowered.Packed.color(color).copy(alpha = alpha))

val Color.Companion.b: Long get() = lowered.Packed.value(Color.Black)

val Color.Companion.f: Color get() = Color.White

val Color.Companion.i: Long get() = lowered.Packed.value(Color.Transparent)

/** The colour a packed value holds. */
fun u_2(packed: Long): Color = lowered.Packed.color(packed)
