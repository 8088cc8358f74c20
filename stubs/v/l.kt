// Stands in for R8's "v.l" (animation-core AnimationScope): e its value as a state, a cancels it, b its velocity.
package v

import androidx.compose.animation.core.AnimationScope
import androidx.compose.runtime.State

typealias l = AnimationScope<*, *>

/** value, read as a State */
val AnimationScope<*, *>.e: State<Any?>
    get() = object : State<Any?> {
        override val value: Any?
            get() = this@e.value
    }

/** cancelAnimation */
fun AnimationScope<*, *>.a() = cancelAnimation()

/** velocity */
fun AnimationScope<*, *>.b(): Any? = velocity
