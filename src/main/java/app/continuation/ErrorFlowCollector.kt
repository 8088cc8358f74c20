package app.continuation

import app.trailer.TrailerStreamRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value and then completes, so a downstream combine gets one failure and nothing
 * later from here.
 */
class ErrorFlowCollector(private val owner: TrailerStreamRepository, private val url: String, private val quality: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Always reports a NotImplementedError failure
        collector.emit(Result.failure<Any?>(NotImplementedError()))
    }
}
