// Stands in for R8's "S.g0_2" (material3 ModalBottomSheet's private predictive-back helpers, reached by reflection): d the x scale, e the y scale, c the child transform origin.
package S;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class g0_2 {
    public static final long c = (Long) read("PredictiveBackChildTransformOrigin");

    private g0_2() {}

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
