// Stands in for R8's "g1.r_2" (compose-ui's PopupLayout): f updates the popup's parameters.
package g1;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class r_2 {
    public final PopupLayout layout;

    public r_2(PopupLayout layout) {
        this.layout = layout;
    }

    public void f(Function0<Unit> onDismissRequest, PopupProperties properties, String testTag, LayoutDirection layoutDirection) {
        layout.updateParameters(onDismissRequest, properties, testTag, layoutDirection);
    }
}
