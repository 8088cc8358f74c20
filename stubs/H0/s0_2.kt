// Stands in for R8's "H0.s0_2" (Compose ui CompositionLocalsKt): its locals under their R8 field names (l layout direction, r window info).
package H0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.LayoutDirection

object s0_2 {
    @JvmField val l: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val r: ProvidableCompositionLocal<WindowInfo> = LocalWindowInfo
}
