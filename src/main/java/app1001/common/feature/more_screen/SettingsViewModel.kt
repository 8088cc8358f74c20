package app1001.common.feature.more_screen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** What the settings screen shows besides its menu: the app's version. */
data class SettingsState(val appVersion: String = "")

/** What the settings screen reports: a menu entry was chosen. */
sealed interface SettingsEvent {
    data class ItemSelected(val route: String) : SettingsEvent
}

/** What the settings screen's host must do: open a route. */
sealed interface SettingsEffect {
    data class Navigate(val route: String) : SettingsEffect
}

/** The settings screen's view model: its state, and the effects its events lead to. */
class SettingsViewModel(appVersion: String) : ViewModel() {
    private val state = MutableStateFlow(SettingsState(appVersion))
    val uiState: StateFlow<SettingsState> = state.asStateFlow()

    private val effectChannel = Channel<SettingsEffect>(Channel.BUFFERED)
    val effects: Flow<SettingsEffect> = effectChannel.receiveAsFlow()

    fun processEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.ItemSelected -> effectChannel.trySend(SettingsEffect.Navigate(event.route))
        }
    }
}
