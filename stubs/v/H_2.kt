// Stands in for R8's "v.H_2" (animation-core AnimationSpec).
package v

typealias H_2 = androidx.compose.animation.core.AnimationSpec<*>
