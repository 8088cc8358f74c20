// Stands in for R8's "B.x_2" (merged semantics lambdas; kind 2 is material3's sheet drag handle's semantics, whose library body is file-private): the handle described, a click collapses an expanded sheet (primary label) or expands a partly shown one (secondary label), and dismiss hides it then calls onDismiss.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package B

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNUSED_PARAMETER")
class x_2(
    private val sheetState: SheetState, private val collapseLabel: String, private val expandLabel: String,
    private val description: String, private val onDismiss: () -> Any?, private val scope: CoroutineScope, kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as SemanticsPropertyReceiver
        semantics.contentDescription = description
        if (sheetState.currentValue == SheetValue.Expanded) {
            semantics.onClick(collapseLabel) { scope.launch { sheetState.partialExpand() }; true }
        } else if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
            semantics.onClick(expandLabel) { scope.launch { sheetState.expand() }; true }
        }
        semantics.dismiss { scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }; true }
        return Unit
    }
}
