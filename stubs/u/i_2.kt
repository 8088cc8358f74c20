// Stands in for R8's "u.i_2" (animation AnimatedVisibilityScope).
package u

typealias i_2 = androidx.compose.animation.AnimatedVisibilityScope
