package app.continuation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the episodes of season [seasonId] of show [showId] on every collection, emits that one
 * result, then completes. The account's season read always asks the network, so
 * [forceFetchFromNetwork] changes nothing there.
 */
class SeasonFetchCollector(
    private val owner: ContentFlows,
    private val showId: String,
    private val seasonId: String,
    private val forceFetchFromNetwork: Boolean,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(owner.domainSource.accountRepository.loadSeasonItems(showId, seasonId))
    }
}
