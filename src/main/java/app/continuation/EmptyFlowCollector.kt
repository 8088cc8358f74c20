package app.continuation

import kotlinx.coroutines.flow.FlowCollector

class EmptyFlowCollector(private val owner: ProgramScheduleRepository, private val itemId: String) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits exactly one value and then completes; itemId is never read.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Always reports a NotImplementedError failure
        collector.emit(Result.failure<Any?>(NotImplementedError()))
    }
}
