// Stands in for R8's "v.C_2" (animation-core EasingKt): a is FastOutSlowInEasing, c LinearEasing.
package v;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class C_2 {
    private C_2() {}

    public static final Easing a = EasingKt.getFastOutSlowInEasing();

    public static final Easing c = EasingKt.getLinearEasing();
}
