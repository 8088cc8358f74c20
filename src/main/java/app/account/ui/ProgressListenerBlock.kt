package app.account.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Hides the bottom sheet once its choice has been reported. */
@OptIn(ExperimentalMaterial3Api::class)
class ProgressListenerBlock(private val sheetState: SheetState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}
