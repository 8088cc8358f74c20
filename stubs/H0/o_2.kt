// Stands in for R8's "H0.o_2" (Compose ui InspectableValueKt): m is NoInspectorInfo.
package H0

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object o_2 {
    @JvmField val m: (InspectorInfo) -> Unit = NoInspectorInfo
}
