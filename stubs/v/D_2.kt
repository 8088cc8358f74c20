// Stands in for R8's "v.D_2" (animation-core FiniteAnimationSpec).
@file:JvmName("D_2Alias")

package v

typealias D_2 = androidx.compose.animation.core.FiniteAnimationSpec<*>
