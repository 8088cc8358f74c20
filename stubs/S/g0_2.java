// Stands in for R8's "S.g0_2" (material3 ModalBottomSheet's private predictive-back helpers, reached by reflection, and ModalBottomSheet itself): a ModalBottomSheet in its compiled form, d the x scale, e the y scale, c the child transform origin.
package S;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class g0_2 {
    public static final long c = (Long) read("PredictiveBackChildTransformOrigin");

    private g0_2() {}

    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content) in its compiled form, colours packed. */
    public static void a(Object onDismissRequest, Object modifier, Object sheetState, float sheetMaxWidth, Object shape, long containerColor,
            long contentColor, float tonalElevation, long scrimColor, Object dragHandle, Object contentWindowInsets, Object properties,
            Object content, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        lowered.Lowered.INSTANCE.call("androidx.compose.material3.ModalBottomSheetKt", "ModalBottomSheet-dYc4hso", onDismissRequest, modifier,
                sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets,
                properties, content, composer, changed, changed1, defaults);
    }

    public static float d(GraphicsLayerScope layer, float progress) {
        return (Float) call("calculatePredictiveBackScaleX", layer, progress);
    }

    public static float e(GraphicsLayerScope layer, float progress) {
        return (Float) call("calculatePredictiveBackScaleY", layer, progress);
    }

    private static Object read(String name) {
        try {
            Field field = Class.forName("androidx.compose.material3.ModalBottomSheetKt").getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(String name, GraphicsLayerScope layer, float progress) {
        try {
            Method method = Class.forName("androidx.compose.material3.ModalBottomSheetKt")
                    .getDeclaredMethod(name, GraphicsLayerScope.class, float.class);
            method.setAccessible(true);
            return method.invoke(null, layer, progress);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
