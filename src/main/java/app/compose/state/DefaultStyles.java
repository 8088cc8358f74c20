package app.compose.state;

import v.W_2;
import v.q0_2;
import v.r0_2;

import k6.a_2;

public abstract class DefaultStyles {
    /**
     * NaN never equals itself, so an unset size can only be detected with isNaN, never with ==.
     */
    public static final v.p unsetSize = new v.p(Float.NaN, Float.NaN);
    public static final q0_2 defaultShape;
    public static final long defaultSpacing;
    public static final W_2 defaultLayout;

    static {
        MainThreadTask forward = MainThreadTask.forward;
        MainThreadTask backward = MainThreadTask.backward;
        // read only so that r0_2 is initialised before the value below is built
        q0_2 converter = r0_2.a;
        defaultShape = new q0_2(forward, backward);
        // defaultLayout reads this value, so this line must stay before it.
        defaultSpacing = a_2.i(0.01f, 0.01f);
        defaultLayout = new W_2(new n0.c_2(defaultSpacing), 3);
    }
}
