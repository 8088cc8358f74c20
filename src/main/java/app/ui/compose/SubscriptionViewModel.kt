package app.ui.compose

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the subscription screen's state. */
class SubscriptionViewModel : ViewModel() {
    private val state = MutableStateFlow(SubscriptionUiState())

    fun uiState(): StateFlow<SubscriptionUiState> = state
}
