// Stands in for R8's "N3.g_2" (merged () -> Boolean lambdas): kind 17 is a sheet's collapse action, which moves it to partially expanded in the scope; kind 2 dismisses a sheet: the first action, then the second.
package N3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class g_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Boolean {
        if (kind == 2) {
            (first as () -> Any?)()
            (second as () -> Any?)()
            return true
        }
        (second as CoroutineScope).launch { (first as SheetState).partialExpand() }
        return true
    }
}
