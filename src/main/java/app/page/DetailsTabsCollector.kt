/*
 * Turns one upstream value into page-state changes and then emits Unit downstream, so the
 * collector works as a step inside a flow chain. The kind chosen at construction decides how the
 * untyped value is cast. A show, season and containers value builds the detail tab list. An
 * episode result either starts the show load or flags an error. Any other kind copies ISP names
 * from a configuration response. Each branch writes through viewModel.state.update before the
 * single downstream emit.
 */
package app.page

import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies one kind of upstream value to the page state and then signals [downstream]:
 * 0 = show, season and recommendation containers, 1 = episode result, else = ISP configuration.
 */
class DetailsTabsCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: PageViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the Pair class is checked at runtime, so a value with wrong inner types
                // fails with ClassCastException when its elements are used.
                val (showAndSeason, tabs) = value as Pair<Pair<Show, Season>, List<Container>>
                val (show, season) = showAndSeason

                val hasTrailer = show.trailer.isNotEmpty()
                var hasRelatedContent = false

                // Recommendations need viewModel.isFree and at least one container with items; an
                // empty container list gives false.
                val hasRecommendations = viewModel.isFree && tabs.any { it.items.isNotEmpty() }

                // Tabs keep insertion order. Example: a season with episodes, a free show, a
                // non-empty container and a trailer give [EPISODES, RECOMMENDATIONS] with
                // hasRelatedContent true. Without recommendations the result is [EPISODES,
                // TRAILER].
                val tabTypes = ArrayList<ContentDetailsTabType>()
                if (season.episodes.isNotEmpty())
                    tabTypes += ContentDetailsTabType.EPISODES
                if (hasRecommendations)
                    tabTypes += ContentDetailsTabType.RECOMMENDATIONS
                if (hasTrailer) {
                    // the trailer gets its own tab only when there is no recommendations tab
                    if (!tabTypes.contains(ContentDetailsTabType.RECOMMENDATIONS))
                        tabTypes += ContentDetailsTabType.TRAILER
                    else
                        hasRelatedContent = true
                }

                viewModel.state.update {
                    it.copy(
                        hasRelatedContent = hasRelatedContent,
                        detailsTabs = tabTypes,
                    )
                }
            }
            1 -> {
                val result = value as Result<Episode>
                result.onSuccess { episode ->
                    viewModel.state.update {
                        it.copy(sourceEpisode = episode)
                    }
                    // showId and openedFromEpisode are assigned before loadShow is called, so both
                    // are already set when it runs.
                    viewModel.showId = episode.showId
                    viewModel.openedFromEpisode = true
                    viewModel.loadShow()
                }.onFailure {
                    // A failed episode lookup ends loading and raises the error flag; no show load
                    // is started.
                    viewModel.state.update {
                        it.copy(isLoading = false, showError = true)
                    }
                }
            }
            else -> {
                val response = value as MikaConfigurationResponse
                viewModel.state.update {
                    it.copy(ispNames = response.subscription.ispNamesList)
                }
            }
        }

        // Reached after every branch that does not throw, including episode failure, so downstream
        // gets one Unit per applied value.
        downstream.emit(Unit)
    }
}
