package app.ui.callback

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A cold flow made of [block]: each collection runs it again with the collector, and the flow
 * ends when the block returns.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class CollectingFlow(private val block: suspend (FlowCollector<Any?>) -> Unit) : AbstractFlow<Any?>() {
    override suspend fun collectSafely(collector: FlowCollector<Any?>) {
        block(collector)
    }

    /** collect in its compiled form, for code that passes its own continuation. */
    @JvmName("collectWith")
    fun collect(collector: FlowCollector<Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
}
