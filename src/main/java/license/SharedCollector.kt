package license

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that the shared flows (MappedFlow kinds 11 to 17, app.activation's MappingFlow
 * modes 4 and up) wrap their downstream in; [code] names the flow. Each value goes on to
 * [downstream] in the order it comes.
 */
class SharedCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val code: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
