// Stands in for animation-core's (and MutableVector's) internal members that R8's merged lambdas call, reached through their public bytecode names.
package v;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.coroutines.CoroutineContext;

public final class AnimationCoreAccess {
    private AnimationCoreAccess() {
    }

    /** Animatable.internalState */
    @SuppressWarnings("rawtypes")
    public static AnimationState internalState(Animatable animatable) {
        return animatable.getInternalState$animation_core_release();
    }

    /** AnimationState.value's internal setter */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setValue(AnimationState state, Object value) {
        state.setValue$animation_core_release(value);
    }

    /** updateState(scope, state): copies the scope's value, velocity and times into the state. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void updateState(AnimationScope scope, AnimationState state) {
        SuspendAnimationKt.updateState(scope, state);
    }

    /** The context's MotionDurationScale, 1 where it has none. */
    public static float durationScale(CoroutineContext context) {
        return SuspendAnimationKt.getDurationScale(context);
    }

    /** MutableVector.content, its backing array */
    public static Object[] content(MutableVector<?> vector) {
        return vector.getContent();
    }
}
