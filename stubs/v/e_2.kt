// Stands in for R8's "v.e_2" (animation-core's SuspendAnimationKt): t is updateState, o the context's duration scale.
package v

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import kotlin.coroutines.CoroutineContext

object e_2 {
    /** updateState(scope, state) */
    fun t(scope: AnimationScope<*, *>, state: AnimationState<*, *>) = AnimationCoreAccess.updateState(scope, state)

    /** durationScale */
    fun o(context: CoroutineContext): Float = AnimationCoreAccess.durationScale(context)
}
