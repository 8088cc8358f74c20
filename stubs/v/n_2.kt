// Stands in for R8's "v.n_2" (animation-core AnimationState): b its value as a writable state (its setter is internal to the library).
package v

import androidx.compose.animation.core.AnimationState
import androidx.compose.runtime.MutableState

typealias n_2 = AnimationState<*, *>

/** value, with the library's internal setter */
val AnimationState<*, *>.b: MutableState<Any?>
    get() = object : MutableState<Any?> {
        override var value: Any?
            get() = this@b.value
            set(newValue) = AnimationCoreAccess.setValue(this@b, newValue)

        override fun component1(): Any? = value

        override fun component2(): (Any?) -> Unit = { value = it }
    }
