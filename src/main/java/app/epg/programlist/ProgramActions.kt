package app.epg.programlist

import androidx.compose.runtime.State
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program

/**
 * What a page of the program guide does with its channel's programs: lists those of [viewState]
 * (the guide loads the selected channel's only) and opens one through [openProgram].
 */
class ProgramActions(
    private val viewState: State<ProgramListViewState>,
    private val openProgram: (Program) -> Unit,
) {
    /** The programs of [channel] the guide has loaded: none for a channel that is not selected. */
    fun programs(channel: Channel): List<Program> {
        val state = viewState.value
        return if (channel.id == state.selectedChannelId) state.programs else emptyList()
    }

    /** Where [channel]'s list starts: the program the guide's last load picked, -1 for none or another channel. */
    fun startingProgram(channel: Channel): Int {
        val state = viewState.value
        return if (channel.id == state.selectedChannelId) state.startingProgramIndex else -1
    }

    fun onProgramClick(program: Program) = openProgram(program)
}
