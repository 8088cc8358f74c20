// Stands in for R8's "v.p0_2" (animation-core TweenSpec): its constructor (durationMillis, delay, easing).
package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

fun p0_2(durationMillis: Int, delay: Int, easing: Easing): TweenSpec<Float> = TweenSpec(durationMillis, delay, easing)
