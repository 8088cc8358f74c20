// Stands in for an R8-merged class of static helpers; A = kotlinx.serialization BuiltinSerializersKt.getNullable.
package wc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public class h_2 {
    public static <T> KSerializer<T> A(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
