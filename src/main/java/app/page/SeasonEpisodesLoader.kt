/*
 * Observes the episodes of one season and feeds every result to a SeasonEpisodesCollector; the
 * call suspends until the flow completes.
 */
package app.page

import app1001.common.domain.model.Season

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SeasonEpisodesLoader(
    private val viewModel: PageViewModel,
    private val season: Season,
    private val nextSeason: Season,
) {

    /**
     * The query uses season's ids and the show's current reverseOrder. The collector gets
     * nextSeason, which it writes back when a load fails.
     */
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
    ) = viewModel.dataSource2.observeSeason(
        season.showId,
        season.containerId,
        viewModel.uiState.value.show.reverseOrder,
    ).collect(SeasonEpisodesCollector(viewModel, nextSeason) as FlowCollector<Any?>)
}
