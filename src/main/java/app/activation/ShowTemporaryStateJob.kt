/*
 * Sets isAppLoading to true, waits five seconds, then clears it.
 */
package app.activation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.showTemporaryStateJob() {
    uiState.update { currentState ->
        currentState.copy(isAppLoading = true)
    }
    // If the coroutine is cancelled here, isAppLoading stays true.
    delay(5000)
    uiState.update { currentState ->
        currentState.copy(isAppLoading = false)
    }
}
