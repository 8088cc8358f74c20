// Stands in for R8's "v.f0_2" (animation-core Transition.DeferredAnimation): b holds its data.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

typealias f0_2 = Transition<*>.DeferredAnimation<*, *>

val Transition<*>.DeferredAnimation<*, *>.b: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = this@b.data
    }
