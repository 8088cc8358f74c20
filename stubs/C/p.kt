// Stands in for R8's "C.p" (a merged draw-block lambda): runs the draw of its owner.
package C

import kotlinx.coroutines.launch

class p(val owner: Any?, val kind: Int, val canvas: Any?, val layer: Any?) : () -> Unit {
    override fun invoke() {}
}

/**
 * Kind 15, a sheet's expand action (material3's sheet semantics): expands the sheet in the scope
 * and reports the action handled.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun p(
    owner: androidx.compose.material3.SheetState,
    kind: Int,
    scope: kotlinx.coroutines.CoroutineScope,
    sheetState: androidx.compose.material3.SheetState,
): () -> Boolean = {
    scope.launch { sheetState.expand() }
    true
}
