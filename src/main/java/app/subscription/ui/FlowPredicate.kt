package app.subscription.ui

import app.ui.date.MovieFlow
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The subscription details screen's view model: the user's current subscription (the active one,
 * else an ISP one that expired), its package and where the ISP grace period stands. It loads them
 * when it is made.
 */
class FlowPredicate(
    val activeSubscriptions: ActiveSubscriptions,
    val latestSubscriptions: LatestSubscriptions,
) : MovieFlow() {

    val uiState = MutableStateFlow(SubscriptionDetailsState())

    init {
        launch { FetchSubscriptionCoroutine(this@FlowPredicate)() }
    }

    /** Runs [block] in the view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchTask(block)
}

/** The subscription shown (null for none), its package code (0 for free) and the grace period's state. */
data class SubscriptionDetailsState(
    val currentSubscription: Subscription? = null,
    val packageCode: Int = 0,
    val grace: GracePeriodStatus? = null,
)
