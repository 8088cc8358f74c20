/*
 * Builds shared animation constants once, during class initialisation: an unset two-component
 * vector, a converter made from MainThreadTask's forward and backward functions, and a
 * medium-stiffness spring with no bounce.
 */
package app.compose.state;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;

import k6.a_2;

public abstract class DefaultStyles {
    /**
     * Both components are NaN, which compares unequal to every float, itself included.
     */
    public static final AnimationVector2D unsetSize = new AnimationVector2D(Float.NaN, Float.NaN);
    public static final TwoWayConverter defaultShape;
    public static final long defaultSpacing;
    public static final SpringSpec defaultLayout;

    static {
        MainThreadTask forward = MainThreadTask.forward;
        MainThreadTask backward = MainThreadTask.backward;
        // read only so that the vector converters are initialised before the value below is built
        TwoWayConverter converter = VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
        defaultShape = VectorConvertersKt.TwoWayConverter((kotlin.jvm.functions.Function1) forward, (kotlin.jvm.functions.Function1) backward);
        // Must be assigned before defaultLayout, whose visibility threshold is derived from it.
        defaultSpacing = a_2.i(0.01f, 0.01f);
        defaultLayout = new SpringSpec(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, lowered.Layouts.offset(defaultSpacing));
    }
}
