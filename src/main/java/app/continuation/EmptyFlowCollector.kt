package app.continuation

import kotlinx.coroutines.flow.FlowCollector

class EmptyFlowCollector(private val owner: ProgramScheduleRepository, private val itemId: String) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits exactly one value and then completes: the programmes of the channel [itemId] on air
     * now (a Result).
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val now = System.currentTimeMillis()
        collector.emit(owner.contentRepository.fetchPrograms(itemId, now, now))
    }
}
