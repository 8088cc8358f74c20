// Stands in for R8's "v.o0_2" (animation-core TransitionKt): b is createTransitionAnimation(initial, target, spec, converter) in compiled form, the state of a value the transition animates.
package v

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object o0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(transition: Any, initialValue: Any?, targetValue: Any?, spec: Any, converter: Any, composer: Composer, changed: Int): State<Any?> =
        lowered.Lowered.call(
            "androidx.compose.animation.core.TransitionKt", "createTransitionAnimation",
            transition, initialValue, targetValue, spec, converter, "ValueAnimation", composer, changed,
        ) as State<Any?>
}
