// Stands in for R8's "v.g0_2" (animation-core Transition.Segment).
package v

typealias g0_2 = androidx.compose.animation.core.Transition.Segment<*>
