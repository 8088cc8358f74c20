package sheetactions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import sheetui.SheetComponents

@OptIn(ExperimentalMaterial3Api::class)
object SheetActions {
    /** Closes the sheet as SheetComponents.dismissSheet does: hidden first, then [onDismiss]. */
    @JvmStatic
    fun closeSheet(onDismiss: () -> Any?, state: SheetState, scope: CoroutineScope) {
        SheetComponents.dismissSheet(onDismiss, state, scope)
    }
}
