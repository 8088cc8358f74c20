package app.account.ui

import app.ui.box.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class DelayedActionCoroutine(private val listState: ScaffoldState) : suspend (CoroutineScope) -> Unit {

    /**
     * This completes only after listState.awaitIdle() returns, so any work that follows waits for
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listState.awaitIdle()
    }
}
