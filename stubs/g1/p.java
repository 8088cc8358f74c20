// Stands in for R8's "g1.p" (compose-ui's DialogWrapper): d updates the dialog's parameters.
package g1;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.DialogProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class p {
    private final Object wrapper;

    public p(Object wrapper) {
        this.wrapper = wrapper;
    }

    public void d(Function0<Unit> onDismissRequest, DialogProperties properties, LayoutDirection layoutDirection) {
        try {
            wrapper.getClass().getMethod("updateParameters", Function0.class, DialogProperties.class, LayoutDirection.class)
                    .invoke(wrapper, onDismissRequest, properties, layoutDirection);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become IllegalStateException here, whereas the library's wrapper
            // calls updateParameters directly.
            throw new IllegalStateException(e);
        }
    }
}
