package app.continuation

import app.trailer.TrailerStreamRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value and then completes, so a downstream combine gets one Result and nothing
 * later from here: the programmes of the channel [url] on the day (UTC) [quality] days from today.
 */
class ErrorFlowCollector(private val owner: TrailerStreamRepository, private val url: String, private val quality: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(quality.toLong()).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        collector.emit(owner.contentRepository.fetchPrograms(url, day, day + 86_400_000L))
    }
}
