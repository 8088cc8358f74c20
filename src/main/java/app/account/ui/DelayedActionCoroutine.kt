package app.account.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class DelayedActionCoroutine(private val listState: SheetState) : suspend (CoroutineScope) -> Unit {

    /**
     * This completes only after listState.hide() returns, so any work that follows waits for
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listState.hide()
    }
}
