// Stands in for R8's "v.d_2" (Compose animation-core Animatable): d its value.
package v

import androidx.compose.animation.core.Animatable

typealias d_2 = Animatable<*, *>

fun Animatable<*, *>.d(): Any? = value

/** e snaps it to a value. */
@Suppress("UNCHECKED_CAST")
suspend fun Animatable<*, *>.e(value: Any?) {
    (this as Animatable<Any?, *>).snapTo(value)
}
