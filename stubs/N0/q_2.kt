// Stands in for R8's "N0.q_2" (Compose ui SemanticsProperties): e SelectableGroup, f CollectionInfo, g CollectionItemInfo, A Selected.
package N0

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object q_2 {
    @JvmField val e: SemanticsPropertyKey<*> = SemanticsProperties.SelectableGroup
    @JvmField val f: SemanticsPropertyKey<*> = SemanticsProperties.CollectionInfo
    @JvmField val g: SemanticsPropertyKey<*> = SemanticsProperties.CollectionItemInfo
    @JvmField val A: SemanticsPropertyKey<*> = SemanticsProperties.Selected
}
