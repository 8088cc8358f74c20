package app.account

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies a value to the account screen's state, then signals [downstream]: kind 0 (the only one)
 * takes the subscription status count as the status colour.
 */
class StateCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: AccountViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val count = value as Int
        viewModel._uiState.update { it.copy(subscriptionStatusColor = count) }
        downstream.emit(Unit)
    }
}
