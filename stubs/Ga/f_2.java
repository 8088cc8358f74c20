// Stands in for R8's "Ga.f_2" (androidx.compose.material SurfaceKt, and kotlinx-serialization's SerialDescriptorsKt): l is Surface(modifier, shape, color, contentColor, border, elevation, content) in its compiled form, G buildSerialDescriptor(name, kind, typeParameters, builder).
package Ga;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import lowered.Lowered;

public final class f_2 {
    private f_2() {}

    @SuppressWarnings("rawtypes")
    public static void l(Modifier modifier, Shape shape, long color, long contentColor, BorderStroke border, float elevation,
                         Function2 content, Composer composer, int changed, int defaults) {
        Lowered.INSTANCE.call("androidx.compose.material.SurfaceKt", "Surface-F-jzlyU", modifier, shape, color, contentColor, border,
                elevation, content, composer, changed, defaults);
    }

    @kotlin.OptIn(markerClass = kotlinx.serialization.InternalSerializationApi.class)
    public static kotlinx.serialization.descriptors.SerialDescriptor G(String serialName, kotlinx.serialization.descriptors.SerialKind kind,
            kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters,
            kotlin.jvm.functions.Function1<? super kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, kotlin.Unit> builder) {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }
}
