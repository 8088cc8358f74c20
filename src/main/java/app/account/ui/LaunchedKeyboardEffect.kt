package app.account.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet, then runs [onDismiss] if it is no longer visible; the completion is the launcher's. */
@OptIn(ExperimentalMaterial3Api::class)
class LaunchedKeyboardEffect(
    private val state: SheetState,
    private val onDismiss: () -> Any?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
        if (!state.isVisible) onDismiss()
    }
}
