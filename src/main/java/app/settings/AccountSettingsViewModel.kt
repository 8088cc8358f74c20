package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** What the account settings show: whether the sign-out runs. */
data class SettingsState(val isLoggingOut: Boolean = false)

/** The account settings' dialog: none, or the sign-out failed. */
sealed interface SettingsDialog {
    object None : SettingsDialog
    data class Error(val message: String) : SettingsDialog
}

/** What the account settings report. */
sealed interface SettingsEvent {
    object Logout : SettingsEvent
    object DismissDialog : SettingsEvent
}

/** What the account settings' host must do: the user signed out. */
sealed interface SettingsEffect {
    object LoggedOut : SettingsEffect
}

/** The account settings' view model: signs out through [logout]. */
class SettingsViewModel(private val logout: suspend () -> Result<*>) : ViewModel() {
    private val state = MutableStateFlow(SettingsState())
    val dialogState: StateFlow<SettingsDialog> = MutableStateFlow<SettingsDialog>(SettingsDialog.None)
    private val effectChannel = Channel<SettingsEffect>(Channel.BUFFERED)
    val effects: Flow<SettingsEffect> = effectChannel.receiveAsFlow()

    fun uiState(): StateFlow<SettingsState> = state.asStateFlow()

    fun processEvent(event: SettingsEvent) {
        val dialog = dialogState as MutableStateFlow<SettingsDialog>
        when (event) {
            SettingsEvent.Logout -> viewModelScope.launch {
                state.value = SettingsState(isLoggingOut = true)
                logout().onSuccess { effectChannel.send(SettingsEffect.LoggedOut) }
                    .onFailure { dialog.value = SettingsDialog.Error(it.message.orEmpty()) }
                state.value = SettingsState()
            }
            SettingsEvent.DismissDialog -> dialog.value = SettingsDialog.None
        }
    }
}
