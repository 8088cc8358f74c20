/*
 * Holds the state shared by the expanded cast screen and the progress sync: the asset read from
 * the saved-state key (null when absent), a progress flow starting at (-1, -1), the auth state as
 * a StateFlow that starts anonymous, and a separate IO scope.
 */
package app.cast.expanded

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.Asset
import app1001.common.domain.model.AuthState
import app.auth.AuthRepository
import app.continuation.AccountOperations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CastExpandedViewModel(
    ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    authSource: AuthRepository,
    repository: AccountOperations,
) : ViewModel() {
    var progressJob: Job? = null
    val repository = repository
    val asset: Asset? = savedStateHandle.get<Asset>("KEY_ARG_CAST_EXPANDED_ASSET")
    val progressState: MutableStateFlow<ProgressState> = MutableStateFlow(ProgressState(-1L, -1L))
    val authState: StateFlow<AuthState> =
        authSource.observeAuthState().stateIn(viewModelScope, fe.g0_2.a, AuthState.Anonymous)
    /**
     * SupervisorJob keeps one failed child from cancelling the rest; this scope is not
     * viewModelScope, so onCleared must cancel it itself.
     */
    val scope: CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
