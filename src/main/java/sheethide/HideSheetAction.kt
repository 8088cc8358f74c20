package sheethide

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import sheetui.SheetComponents

/** Hides an options sheet in [scope] (kind 7 of the merged lambdas); once it is no longer visible, [onDismiss] runs. */
@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = SheetComponents.dismissSheet(onDismiss, sheetState, scope)
}
