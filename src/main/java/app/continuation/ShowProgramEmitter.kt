package app.continuation

import app.trailer.TrailerStreamRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

public class ShowProgramEmitter(
    private val channelsCache: TrailerStreamRepository,
    private val showId: String,
    private val startTime: Long,
    private val endTime: Long,
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
    /**
     * Emits exactly one Result per collection: the programmes of the channel [showId] that air
     * between [startTime] and [endTime], as the channels cache's catalogue reads them, or the
     * failure of that read.
     */
    public override suspend operator fun invoke(collector: FlowCollector<Result<Any?>>) {
        val r: Result<Any?> = channelsCache.contentRepository.fetchPrograms(showId, startTime, endTime)
        collector.emit(r)
    }
}
