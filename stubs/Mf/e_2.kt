// Stands in for R8's "Mf.e_2" (merged sheet lambdas); kind 2 hides a sheet in the scope and, once it is no longer visible, runs its hidden callback.
package Mf

import androidx.compose.material3.ExperimentalMaterial3Api
import sheetui.SheetComponents

@OptIn(ExperimentalMaterial3Api::class)
class e_2(@JvmField val scope: he.e_2, @JvmField val sheetState: S.t0_2, @JvmField val onHidden: () -> Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        SheetComponents.dismissSheet(onHidden, sheetState, scope)
    }
}
