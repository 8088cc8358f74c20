package app.home

import app.main.PlaybackEventCollector
import kotlinx.coroutines.flow.combine

/**
 * Follows every container's state of [viewModel]; the collector's kind 12 keeps its loading
 * state from each list of row states.
 */
internal class ContainersStateObserver(private val viewModel: ContainersViewModel) {
    suspend fun observe() {
        combine(viewModel.containerStates.values) { it.toList() }.collect(PlaybackEventCollector(viewModel, 12))
    }
}
