package app.account.ui

import sheet.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class DelayedActionCoroutine(private val listState: ScaffoldState) : suspend (CoroutineScope) -> Unit {

    /**
     * This completes only after listState.hide() returns, so any work that follows waits for
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listState.hide()
    }
}
