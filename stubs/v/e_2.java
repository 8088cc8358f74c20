// Stands in for R8's "v.e_2" (animation-core AnimationSpecKt and SuspendAnimationKt): s is tween(durationMillis, delayMillis, easing) with its default mask, t updateState, o the context's duration scale; a(value) is the Float Animatable(value) (AnimatableKt).
package v;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class e_2 {
    private e_2() {}

    /** updateState(scope, state) */
    @SuppressWarnings("rawtypes")
    public static void t(androidx.compose.animation.core.AnimationScope scope, androidx.compose.animation.core.AnimationState state) {
        AnimationCoreAccess.updateState(scope, state);
    }

    public static androidx.compose.animation.core.Animatable a(float value) {
        return androidx.compose.animation.core.AnimatableKt.Animatable(value, 0.01f);
    }

    /** durationScale */
    public static float o(kotlin.coroutines.CoroutineContext context) {
        return AnimationCoreAccess.durationScale(context);
    }

    public static TweenSpec s(int durationMillis, int delayMillis, Easing easing, int mask) {
        return AnimationSpecKt.tween(
                (mask & 1) != 0 ? AnimationConstants.DefaultDurationMillis : durationMillis,
                (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
