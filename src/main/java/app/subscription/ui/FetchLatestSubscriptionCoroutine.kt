/*
 * Fetches the latest subscriptions and picks the entry whose payment method is "isp". It publishes
 * that entry as the current subscription only when its expiry has already passed; otherwise it
 * clears the current subscription. A failed fetch is only logged and leaves the UI state
 * untouched.
 */
package app.subscription.ui

import app1001.ui.util.parseUtcDateTime
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import java.time.ZoneId
import timber.log.Timber

class FetchLatestSubscriptionCoroutine(val flowPredicate: FlowPredicate) {

    suspend operator fun invoke() {
        flowPredicate.latestSubscriptions.fetch().fold(
            onSuccess = { response ->
                val now = LocalDateTime.now(ZoneId.systemDefault())
                val ispSub = response.subscriptions?.find { it?.paymentMethod == "isp" }

                val expiryDate = ispSub?.expiryDate?.let { it.parseUtcDateTime() }

                if (ispSub != null && expiryDate != null && now.isAfter(expiryDate)) {
                    // Reached only when the expiry parsed and lies strictly before now. The
                    // package code falls back to 0 when the response has none.
                    flowPredicate.uiState.update { existing ->
                        existing.copy(currentSubscription = ispSub.toSubscription(response.packageCode ?: 0))
                    }
                } else {
                    // Covers a missing "isp" entry, an expiry that did not parse, and an expiry
                    // equal to or later than now.
                    flowPredicate.uiState.update { existing ->
                        existing.copy(currentSubscription = null)
                    }
                }
            },
            onFailure = { error ->
                Timber.d(error)
            }
        )
    }
}
