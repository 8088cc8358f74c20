/*
 * Marks the list as loading, then collects the channel flow into a channel-kind collector that
 * fills the state with channels.
 */
package app.epg.programlist

import app.continuation.ChannelsFlow
import app.ui.callback.CollectingFlow
import kotlinx.coroutines.flow.update

suspend fun ProgramListViewModel.loadPrograms() {

    state.update { prev ->
        prev.copy(isLoading = true)
    }

    CollectingFlow(ChannelsFlow(channelRepository))
        .collect(ProgramListCollector(this, ProgramListCollector.CHANNELS))
}
