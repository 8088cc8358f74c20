/*
 * Watches the view state and, for each emitted value, finds the selected channel's index. It then
 * clears the old programs and collects that channel's programs for the EPG start-to-end range into
 * the state through a program-kind collector.
 */
package app.epg.programlist

import androidx.lifecycle.viewModelScope
import app.continuation.ShowProgramEmitter
import app.flow.cont.MappedFlow
import app.ui.callback.CollectingFlow
import app1001.ui.util.toEpochMillisUtc
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ProgramListViewModel.observeState() {

    MappedFlow(state, 10)
        .collectLatest { viewState ->
            viewState as ProgramListViewState
            val channelId = viewState.selectedChannelId
            val startTime = viewState.epgStartDay.toEpochMillisUtc()
            val endTime = viewState.epgEndDay.toEpochMillisUtc()
            viewModelScope.launch {

                // indexOfFirst yields -1 when no channel has the selected id, for example while
                // the channel list is still empty.
                val index = state.value.channels
                    .indexOfFirst { channel ->
                        channel.id == channelId
                    }

                state.update { prev ->
                    prev.copy(
                        selectedChannelIndex = index,
                        programs = emptyList()
                    )
                }
                CollectingFlow(ShowProgramEmitter(programRepository,channelId, startTime,endTime))
                    .collect(ProgramListCollector(this@observeState, ProgramListCollector.PROGRAMS))
            }.join()
        }
}
