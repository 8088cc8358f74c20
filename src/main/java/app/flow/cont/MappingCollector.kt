package app.flow.cont

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that the mapping flows (MappedFlow, DelegatedFlow, app.activation's MappingFlow
 * and SwitchingFlow) wrap their downstream in; [code] names the mapping. Each value goes on to
 * [downstream] in the order it comes.
 */
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val code: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
