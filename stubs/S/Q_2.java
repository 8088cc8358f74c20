// Stands in for R8's "S.Q_2" (material3's ModalBottomSheetDialogWrapper): c updates the sheet dialog's parameters.
package S;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls the wrapper's public updateParameters by reflection, so a missing method, or an exception
 * thrown inside it, surfaces as IllegalStateException rather than directly.
 */
public final class Q_2 {
    private final Object wrapper;

    public Q_2(Object wrapper) {
        this.wrapper = wrapper;
    }

    public void c(Function0<Unit> onDismissRequest, androidx.compose.material3.ModalBottomSheetProperties properties, LayoutDirection layoutDirection) {
        try {
            wrapper.getClass().getMethod("updateParameters", Function0.class, androidx.compose.material3.ModalBottomSheetProperties.class, LayoutDirection.class)
                    .invoke(wrapper, onDismissRequest, properties, layoutDirection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
