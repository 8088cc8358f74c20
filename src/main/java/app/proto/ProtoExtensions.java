package app.proto;

import pd.C_2;
import pd.G_2;
import pd.Q_2;
import pd.W_2;
import pd.Z_2;
import pd.d_2;
import pd.g_2;
import pd.j_2;
import pd.l;
import pd.t_2;
import pd.y_2;

import vd.M_2;
import vd.h_2;
import vd.n_2;
import vd.o_2;

public abstract class ProtoExtensions {

    /**
     * The only scalar entry, typed INT32 and boxed as Integer; all the others carry messages.
     */
    public static final n_2 int32Extension =
        o_2.f(
            C_2.k,
            0,
            null,
            151,
            M_2.INT32,
            Integer.class
        );

    /**
     * Number 150 recurs below, but each entry with it extends a different containing type.
     */
    public static final n_2 messageExtensionOne =
        o_2.e(
            j_2.J,
            g_2.g,
            150,
            M_2.MESSAGE,
            g_2.class
        );

    public static final n_2 messageExtensionTwo =
        o_2.e(
            l.i,
            g_2.g,
            150,
            M_2.MESSAGE,
            g_2.class
        );

    public static final n_2 messageExtensionThree =
        o_2.e(
            y_2.u,
            g_2.g,
            150,
            M_2.MESSAGE,
            g_2.class
        );

    /**
     * Four entries extend G_2.u, so each uses its own number: 150, 152, 153 and 151.
     */
    public static final n_2 messageExtensionFour =
        o_2.e(
            G_2.u,
            g_2.g,
            150,
            M_2.MESSAGE,
            g_2.class
        );

    public static final n_2 messageExtensionFive =
        o_2.e(
            G_2.u,
            g_2.g,
            152,
            M_2.MESSAGE,
            g_2.class
        );

    public static final n_2 messageExtensionSix =
        o_2.e(
            G_2.u,
            g_2.g,
            153,
            M_2.MESSAGE,
            g_2.class
        );

    /**
     * Unlike the others, this entry goes through o_2.f and carries d_2 rather than g_2.
     */
    public static final n_2 messageExtensionSeven =
        o_2.f(
            G_2.u,
            d_2.p,
            d_2.p,
            151,
            M_2.MESSAGE,
            d_2.class
        );

    public static final n_2 messageExtensionEight =
        o_2.e(
            t_2.g,
            g_2.g,
            150,
            M_2.MESSAGE,
            g_2.class
        );

    public static final n_2 messageExtensionNine =
        o_2.e(
            Z_2.l,
            g_2.g,
            150,
            M_2.MESSAGE,
            g_2.class
        );

    public static final n_2 messageExtensionTen =
        o_2.e(
            Q_2.t,
            g_2.g,
            150,
            M_2.MESSAGE,
            g_2.class
        );

    public static final n_2 messageExtensionEleven =
        o_2.e(
            W_2.m,
            g_2.g,
            150,
            M_2.MESSAGE,
            g_2.class
        );

    /**
     * Registers all twelve entries; one defined above but not added here stays unknown to this
     * registry.
     */
    public static void registerExtensions(h_2 registry) {
        registry.a(int32Extension);
        registry.a(messageExtensionOne);
        registry.a(messageExtensionTwo);
        registry.a(messageExtensionThree);
        registry.a(messageExtensionFour);
        registry.a(messageExtensionFive);
        registry.a(messageExtensionSix);
        registry.a(messageExtensionSeven);
        registry.a(messageExtensionEight);
        registry.a(messageExtensionNine);
        registry.a(messageExtensionTen);
        registry.a(messageExtensionEleven);
    }
}
