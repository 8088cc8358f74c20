package managesubscription

import app.ui.date.MovieFlow
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import routes.SubscriptionNavigator

/** What the manage-subscription screen shows: the package the user's content asks for (free: none). */
data class SubscriptionViewState(val premiumContentType: PremiumContentType = PremiumContentType())

/** What the user asks of the manage-subscription screen. */
sealed interface ManageSubscriptionEvent {
    /** Subscribe to the package shown. */
    data object Subscribe : ManageSubscriptionEvent

    /** Leave the screen. */
    data object Close : ManageSubscriptionEvent
}

/** The manage-subscription screen's view model: its state, and each event the user sends becomes an effect for the navigator. */
class SubscriptionViewModel : MovieFlow() {
    private val _uiState = MutableStateFlow(SubscriptionViewState())
    val uiState: StateFlow<SubscriptionViewState> get() = _uiState

    /** The effects the screen's navigator receives, once each. */
    val effects: Flow<Any?> get() = events

    fun processEvent(event: ManageSubscriptionEvent) = sendEffect(event)
}

/** Hands each effect of [viewModel] to [navigator] for as long as the collecting coroutine runs. */
@Suppress("UNUSED_PARAMETER")
fun CollectSubscriptionEffects(
    viewModel: SubscriptionViewModel,
    navigator: SubscriptionNavigator,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { viewModel.effects.collect { navigator.onEffect(it) } }
