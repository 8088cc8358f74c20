// Stands in for R8's "C.p" (a merged draw-block lambda): runs the draw of its owner; kind 15 is a sheet's expand action, kind 12 its dismiss request.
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

/**
 * Kind 12, a sheet's dismiss request: hides the sheet in the scope, then hands onResult the
 * sheet's visibility once hidden (false).
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun p(
    scope: kotlinx.coroutines.CoroutineScope,
    kind: Int,
    sheetState: androidx.compose.material3.SheetState,
    onResult: (Any?) -> Any?,
): () -> Unit = {
    scope.launch { sheetState.hide() }.invokeOnCompletion { onResult(sheetState.isVisible) }
}
