package player.video

import app.flow.retry.FlowRetryFunction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value on to [downstream] under [retry]'s policy: a failing downstream is tried again
 * after a wait, the last failure is thrown. [kind] tells the callers apart.
 */
class FlowCollectorRetry(
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val retry: FlowRetryFunction,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = retry.invoke { downstream.emit(value) }
}
