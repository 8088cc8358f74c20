/*
 * Flow body that reads the assets of the series showId through the repository's
 * UserAssetRepository. It emits that single Result, success or failure, once per collection.
 */
package app.continuation

import app.flow.cont.UserAssetRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

public class ShowProgramCollector(
    private val contentRepository: ProgramScheduleRepository,
    private val showId: String,
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
    public override suspend operator fun invoke(collector: FlowCollector<Result<Any?>>) {
        val repository: UserAssetRepository = this.contentRepository.contentRepository
        val r: Result<Any?> = repository.fetchAssetsBySeries(showId)
        collector.emit(r)
    }
}
