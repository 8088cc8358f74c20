package managesubscription

import app.subscription.ui.ActiveSubscriptions
import app.subscription.ui.LatestSubscriptions
import app.ui.date.MovieFlow
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import routes.SubscriptionNavigator

/**
 * What the manage-subscription screen shows: the package the user's content asks for (free: none),
 * and the user's subscription (null for none) with its package's name, while [isLoading] it is read.
 */
data class SubscriptionViewState(
    val premiumContentType: PremiumContentType = PremiumContentType(),
    val subscription: Subscription? = null,
    val isLoading: Boolean = true,
    /** The names of the packages, by package code. */
    val packageNames: Map<Int, String> = emptyMap(),
)

/** What the user asks of the manage-subscription screen. */
sealed interface ManageSubscriptionEvent {
    /** Subscribe to the package shown. */
    data object Subscribe : ManageSubscriptionEvent

    /** Leave the screen. */
    data object Close : ManageSubscriptionEvent

    /** Open the details of the package of [subscription]. */
    data class ShowDetails(val subscription: Subscription) : ManageSubscriptionEvent
}

/**
 * The manage-subscription screen's view model: the user's subscription, read when it is made (the
 * first the backend lists, else the latest ISP one that expired); each event the user sends
 * becomes an effect for the navigator.
 */
class SubscriptionViewModel(
    private val activeSubscriptions: ActiveSubscriptions,
    private val latestSubscriptions: LatestSubscriptions,
) : MovieFlow() {
    private val _uiState = MutableStateFlow(SubscriptionViewState())
    val uiState: StateFlow<SubscriptionViewState> get() = _uiState

    /** The effects the screen's navigator receives, once each. */
    val effects: Flow<Any?> get() = events

    init {
        launchTask {
            val subscription = activeSubscriptions.load().getOrNull()?.subscriptions?.firstOrNull()
                ?: latestSubscriptions.fetch().getOrNull()?.let { latest ->
                    latest.subscriptions?.firstOrNull { it?.paymentMethod == "isp" }?.toSubscription(latest.packageCode ?: 0)
                }
            _uiState.update { it.copy(subscription = subscription, isLoading = false, packageNames = latestSubscriptions.packageNames()) }
        }
    }

    fun processEvent(event: ManageSubscriptionEvent) = sendEffect(event)
}

/** Hands each effect of [viewModel] to [navigator] for as long as the collecting coroutine runs. */
@Suppress("UNUSED_PARAMETER")
fun CollectSubscriptionEffects(
    viewModel: SubscriptionViewModel,
    navigator: SubscriptionNavigator,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { viewModel.effects.collect { navigator.onEffect(it) } }
