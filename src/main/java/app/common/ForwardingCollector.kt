package app.common

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value on to [downstream]; [code] names the flow that built it. */
class ForwardingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val code: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
