// Stands in for an R8-merged class of static helpers; A = kotlinx.serialization BuiltinSerializersKt.getNullable; D(n) = Compose n.sp in its packed form; t = kotlin-reflect's type-parameter extraction; i = kotlin-reflect's asTypeProjection; d = compose-material's Divider(modifier, packed colour, thickness, start indent) with its flags; e(..., onBack, composer, changed) = a back handler that runs onBack while composed (its three int arguments unidentified, unused).
package wc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public class h_2 {
    /** kotlin-reflect's extractTypeParametersFromUpperBounds: the stand-in types carry no arguments, so none are added. */
    public static void t(Object type, Object root, java.util.LinkedHashSet<?> parameters, java.util.Set<?> visited) {
    }

    public static <T> KSerializer<T> A(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static void e(int first, int second, int third, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed) {
        androidx.activity.compose.BackHandlerKt.BackHandler(true, onBack, composer, 0, 0);
    }

    public static void d(androidx.compose.ui.Modifier modifier, long color, float thickness, float startIndent, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        lowered.Lowered.INSTANCE.call("androidx.compose.material.DividerKt", "Divider-oMI9zvI", modifier, color, thickness, startIndent, composer, changed, defaults);
    }

    public static long D(int value) {
        return lowered.Packed.INSTANCE.sp(value);
    }

    public static long D(float value) {
        return lowered.Packed.INSTANCE.sp(value);
    }

    public static Ld.Q_2 i(Ld.v_2 type) {
        return new Ld.Q_2(type);
    }
}
