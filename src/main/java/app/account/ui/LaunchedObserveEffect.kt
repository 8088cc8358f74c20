package app.account.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the sheet when its effect starts; the completion is the launcher's. */
@OptIn(ExperimentalMaterial3Api::class)
class LaunchedObserveEffect(private val state: SheetState, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
    }
}
