package app.ui.compose

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies the store's purchase updates to [viewModel]'s state, then passes the value on to
 * [downstream]: kind 0 keeps the newest purchase of a list as the one to verify; the other kinds
 * only pass values on.
 */
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: SubscriptionViewModel2,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val newest = (value as List<Purchase>).lastOrNull()
            if (newest != null) viewModel.state.update { it.copy(purchase = newest) }
        }
        downstream.emit(value)
    }
}
