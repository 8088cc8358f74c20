package app.subscription.ui

import app1001.common.domain.model.isp.SubscriptionValidityState
import app.ui.date.MovieFlow
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The subscription details screen's view model (the package details destination's): the user's
 * current subscription (the active one, else an ISP one that expired), its package and where the
 * ISP grace period stands. It loads them when it is made.
 */
class FlowPredicate(
    val activeSubscriptions: ActiveSubscriptions,
    val latestSubscriptions: LatestSubscriptions,
) : MovieFlow() {

    val uiState = MutableStateFlow(SubscriptionDetailsState())

    /** The state, read-only, as the package details destination reads it. */
    fun uiState(): StateFlow<SubscriptionDetailsState> = uiState

    init {
        launch { FetchSubscriptionCoroutine(this@FlowPredicate)() }
        launch { latestSubscriptions.packageNames().let { names -> uiState.update { it.copy(packageNames = names) } } }
    }

    /** Runs [block] in the view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchTask(block)
}

/**
 * The subscription shown (null for none), its package code (0 for free), the grace period's state,
 * where the user came from ([subscriptionSource], the route's) and the header's logo.
 */
data class SubscriptionDetailsState(
    val currentSubscription: Subscription? = null,
    val packageCode: Int = 0,
    val grace: GracePeriodStatus? = null,
    val subscriptionSource: String = "",
    val logo: Any? = null,
    /** The images of the plan's features, the first two shown overlapping. */
    val features: List<String> = emptyList(),
    /** The ids of the plans the list shows. */
    val items: List<String> = emptyList(),
    /** The id of the plan the screen is for. */
    val planId: String = "",
    /** Whether the plan's validity notice shows. */
    val state: SubscriptionValidityState = SubscriptionValidityState.Hidden,
    /** The plan's validity text. */
    val statusInfo: String = "",
    /** The name of the string that tells the plan's price. */
    val message: String = "",
    /** The name of the string of the badge, given the count. */
    val badgeLabel: String = "",
    /** How many the badge and the count label tell. */
    val count: Int = 0,
    /** The name of the string of the count label, given the count. */
    val countLabel: String = "",
    /** The plan's details, one line each. */
    val details: List<String> = emptyList(),
    /** The name of the string of the plan's notice, given the price; empty for none. */
    val notice: String = "",
    /** The names of the packages, by package code. */
    val packageNames: Map<Int, String> = emptyMap(),
) {
    companion object {
        /**
         * copy as compiled code calls it, with a value for each of the screen state's fields and
         * [mask] marking the ones left as they are: bit 7 clear gives [subscriptionSource].
         */
        @Suppress("UNUSED_PARAMETER")
        fun copyWithDefaults(
            state: SubscriptionDetailsState, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
            subscriptionSource: String?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?,
            p16: Any?, p17: Any?, mask: Int,
        ): SubscriptionDetailsState =
            if ((mask and 0x80) == 0 && subscriptionSource != null) state.copy(subscriptionSource = subscriptionSource) else state
    }
}
