// Stands in for an R8-merged class of static helpers; A = kotlinx.serialization BuiltinSerializersKt.getNullable; D(n) = Compose n.sp in its packed form.
package wc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public class h_2 {
    public static <T> KSerializer<T> A(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static long D(int value) {
        return lowered.Packed.INSTANCE.sp(value);
    }

    public static long D(float value) {
        return lowered.Packed.INSTANCE.sp(value);
    }
}
