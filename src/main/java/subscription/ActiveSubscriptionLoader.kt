/*
 * Reads the current active-subscription result from the view model's source and turns it into
 * screen state. When the first subscription's package code is not free, it runs the optional
 * callback, marks the user Subscribed with that code and the payment methods, and sends an
 * analytics event. A free package or a failed lookup marks the user NotSubscribed. Every path
 * clears loading and shows the payment status.
 */
package subscription

import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.isFree
import callbacks.CallbackGroup
import analytics.AnalyticsSink
import app.ui.common.getAnalyticsTracker
import kotlinx.coroutines.flow.update

public class ActiveSubscriptionLoader(
    private val viewModel: SubscriptionViewModel,
    private val callback: (() -> Unit)?,
) {
    public suspend fun load() {
        val result: Result<ActiveSubscriptionResponse> = viewModel.activeSubscriptionSource.current() as Result<ActiveSubscriptionResponse>
        result.onSuccess { response ->
            val subscription: Subscription? = response.subscriptions.firstOrNull()
            // A missing subscription, or one with no package code, is passed to isFree as 0.
            val packageCode: Int = subscription?.packageCode ?: 0
            if (!isFree(packageCode)) {
                callback?.invoke()
                // Only this branch stores the package code. paymentMethods is the List.toString of
                // every subscription's method name, so two subscriptions named A and none give
                // "[A, null]".
                viewModel._uiState.update { state: EditCommand ->
                    state.copy(
                        isLoading = false,
                        packageCode = packageCode,
                        paymentStatus = SubscriptionPaymentStatus.Subscribed,
                        showPaymentStatus = true,
                        paymentMethods = response.subscriptions.map { it.paymentMethod?.name }.toString(),
                    )
                }
                (getAnalyticsTracker() as AnalyticsSink).a(CallbackGroup(6, viewModel, subscription))
            } else {
                viewModel._uiState.update { state: EditCommand ->
                    state.copy(
                        isLoading = false,
                        paymentStatus = SubscriptionPaymentStatus.NotSubscribed,
                        showPaymentStatus = true,
                    )
                }
            }
        }
        // A failed lookup is shown the same way as a free package.
        result.onFailure {
            viewModel._uiState.update { state: EditCommand ->
                state.copy(
                    isLoading = false,
                    paymentStatus = SubscriptionPaymentStatus.NotSubscribed,
                    showPaymentStatus = true,
                )
            }
        }
    }
}
