// Stands in for R8's "v.l0_2" (animation-core Transition), its d: the state of its target value.
package v

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

val Transition<*>.d: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = targetState
    }
