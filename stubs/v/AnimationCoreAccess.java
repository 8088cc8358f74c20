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

    /** Animatable.clampToBounds: each dimension of the value held between the bounds (a missing bound is no limit). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object clampToBounds(Animatable animatable, Object value) {
        Object lower = animatable.getLowerBound();
        Object upper = animatable.getUpperBound();
        if (lower == null && upper == null) {
            return value;
        }
        kotlin.jvm.functions.Function1 toVector = animatable.getTypeConverter().getConvertToVector();
        androidx.compose.animation.core.AnimationVector vector = (androidx.compose.animation.core.AnimationVector) toVector.invoke(value);
        androidx.compose.animation.core.AnimationVector lowerVector = lower == null ? null : (androidx.compose.animation.core.AnimationVector) toVector.invoke(lower);
        androidx.compose.animation.core.AnimationVector upperVector = upper == null ? null : (androidx.compose.animation.core.AnimationVector) toVector.invoke(upper);
        boolean clamped = false;
        for (int i = 0; i < vector.getSize$animation_core_release(); i++) {
            float component = vector.get$animation_core_release(i);
            float low = lowerVector == null ? Float.NEGATIVE_INFINITY : lowerVector.get$animation_core_release(i);
            float high = upperVector == null ? Float.POSITIVE_INFINITY : upperVector.get$animation_core_release(i);
            if (component < low || component > high) {
                clamped = true;
                vector.set$animation_core_release(i, Math.max(low, Math.min(component, high)));
            }
        }
        return clamped ? animatable.getTypeConverter().getConvertFromVector().invoke(vector) : value;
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
