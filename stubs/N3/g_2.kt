// Stands in for R8's "N3.g_2" (merged () -> Boolean lambdas): kind 17 is a sheet's collapse action, which moves it to partially expanded in the scope.
package N3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class g_2(private val kind: Int, private val sheetState: SheetState, private val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { sheetState.partialExpand() }
        return true
    }
}
