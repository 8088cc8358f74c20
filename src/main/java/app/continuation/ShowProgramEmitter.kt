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
     * Emits exactly one Result per collection, so collectors see a single failure.
     */
    public override suspend operator fun invoke(collector: FlowCollector<Result<Any?>>) {
        // Loading the show programs is not implemented and always fails.
        val r: Result<Any?> = Result.failure(NotImplementedError())
        collector.emit(r)
    }
}
