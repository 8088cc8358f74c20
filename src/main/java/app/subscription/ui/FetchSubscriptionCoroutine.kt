/*
 * Loads active subscriptions and publishes the first one, or null, with its package code into the
 * UI state. It then starts the grace period calculation for that same subscription. If loading
 * fails, it launches FetchLatestSubscriptionCoroutine as a fallback and logs the error.
 */
package app.subscription.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * FetchSubscriptionCoroutine handles the asynchronous fetching, updating, and error handling of subscription data.
 */
class FetchSubscriptionCoroutine(
    val flowPredicate: FlowPredicate
) {
    suspend operator fun invoke() {
        // Only the first subscription in the response is used; an empty list publishes null with
        // package code 0.
        flowPredicate.activeSubscriptions.load().fold(
            onSuccess = { response ->
                val subscription = response.subscriptions.firstOrNull()
                flowPredicate.uiState.update { existing ->
                    existing.copy(currentSubscription = subscription, packageCode = subscription?.packageCode ?: 0)
                }
                flowPredicate.viewModelScope.launch {
                    // Launched only after the state update above, so the grace status is computed
                    // from the subscription that was just published.
                    GracePeriodCoroutine(subscription, flowPredicate).run()
                }
            },
            onFailure = { error ->
                flowPredicate.launch {
                    // The fallback runs in its own coroutine, so this branch logs the error
                    // without waiting for it.
                    FetchLatestSubscriptionCoroutine(flowPredicate)()
                }
                Timber.d(error)
            }
        )
    }
}
