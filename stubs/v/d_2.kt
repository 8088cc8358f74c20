// Stands in for R8's "v.d_2" (Compose animation-core Animatable): d its value.
package v

import androidx.compose.animation.core.Animatable

typealias d_2 = Animatable<*, *>

fun Animatable<*, *>.d(): Any? = value
