// Stands in for R8's "v.e0_2" (animation-core Transition.DeferredAnimation.DeferredAnimationData): a is its animation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
package v

import androidx.compose.animation.core.Transition

typealias e0_2 = Transition<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>

val Transition<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>.a: Any? get() = this.animation
