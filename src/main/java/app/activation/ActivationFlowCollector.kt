/*
 * Handles each upstream value according to mode, then emits Unit downstream. Mode 0 runs startup
 * work, mode 1 stores a context pair, and any other mode sets the LaLiga offer flag. Each mode
 * casts the value to the type it expects, so a value of another type throws ClassCastException.
 */
package app.activation

import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActivationFlowCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MainViewModel,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as Boolean
                viewModel.updateUiState()
                // These continuations are launched in viewModelScope, so emit does not wait for
                // them before it emits Unit.
                viewModel.viewModelScope.launch { StartupContinuation(viewModel)() }
                val activateSafeMode = !viewModel.safeModeStateReadOnly.value.activateSafeMode
                viewModel.updateSafeMode(activateSafeMode)
                viewModel.authRepository.refresh()
                viewModel.viewModelScope.launch { PostRefreshContinuation(viewModel)() }
                val now = LocalDateTime.now(ZoneId.systemDefault())
                viewModel.viewModelScope.launch { LaunchTimeContinuation(viewModel, now)() }
                downstream.emit(Unit)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<String, String>
                // The one-second delay holds back both the state update and the downstream
                // emission.
                delay(1000L)
                // Only a non-empty first value is shown; otherwise an empty pair is stored.
                val isVisible = pair.first.length > 0
                viewModel.contextProvider.update { state ->
                    state.copy(isVisible, if (isVisible) pair else Pair("", ""))
                }
                downstream.emit(Unit)
            }
            else -> {
                val booleanValue = value as Boolean
                val laligaOffer = viewModel.sideloadState.value.appConfig.subscription.laligaOffer
                // The offer shows only when the value is false and the config flag is on.
                viewModel.sideloadState.update { state ->
                    state.copy(showLaligaOffer = !booleanValue && laligaOffer)
                }
                downstream.emit(Unit)
            }
        }
    }
}
