// Stands in for R8's "N.D_2" (foundation SelectionMagnifierKt): a is the magnifier's spring spec.
package N;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.ui.geometry.Offset;

public final class D_2 {
    private D_2() {}

    public static final SpringSpec<Offset> a = SelectionMagnifierKt.getMagnifierSpringSpec();
}
