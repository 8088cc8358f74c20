/*
 * Flow body that fetches one channel's programmes within a time window and emits a single chosen
 * programme. With a non-empty mediaId, it picks the first programme with that id. Otherwise, it
 * picks the first one on air now.
 */
package app.continuation

import app1001.common.domain.model.Program
import app1001.ui.util.currentTimeMillis
import kotlinx.coroutines.flow.FlowCollector

public class ProgramSelector(
    private val contentRepository: ProgramScheduleRepository,
    private val showId: String,
    private val startTime: Long,
    private val endTime: Long,
    private val mediaId: String?,
) : suspend (FlowCollector<Result<Program>>) -> Unit {
    public override suspend operator fun invoke(collector: FlowCollector<Result<Program>>) {
        // The programs of the channel showId that air between startTime and endTime.
        val programsResult: Result<List<Program>> = contentRepository.contentRepository.fetchPrograms(showId, startTime, endTime)
        // mapCatching turns the NoSuchElementException from first(), raised on no match or an
        // empty list, into a failed Result. A failed fetch passes through as is.
        val r: Result<Program> = programsResult.mapCatching { programs ->
            if (!mediaId.isNullOrEmpty()) {
                val matching: Program = programs.first { it.mediaId == mediaId }
                matching
            } else {
                val current: Program = programs.first {
                    // The clock is read again for each programme tested. Both bounds are
                    // inclusive, so a programme ending exactly now still counts.
                    val now: Long = currentTimeMillis()
                    (it.startTime <= now && now <= it.endTime)
                }
                current
            }
        }
        // Exactly one value is emitted per collection, whether success or failure.
        collector.emit(r)
    }
}
