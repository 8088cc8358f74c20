// Stands in for R8's "H0.o_2" (Compose ui InspectableValueKt): m is NoInspectorInfo.
package H0;

import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class o_2 {
    private o_2() {}

    public static final Function1<InspectorInfo, Unit> m = InspectableValueKt.getNoInspectorInfo();
}
