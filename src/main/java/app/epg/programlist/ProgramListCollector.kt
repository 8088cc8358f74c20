/*
 * Turns Result values from the channel and program flows into view-model state updates, with the
 * kind fixed at construction choosing the branch. A successful channel load stores the channels,
 * ends loading and selects the first channel. A successful program load stores the programs
 * together with the index to show first. A failure only sets the error flag and keeps earlier
 * data.
 */
package app.epg.programlist

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.ui.util.currentTimeMillis
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.time.ZoneOffset

class ProgramListCollector(
    private val viewModel: ProgramListViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every emitted value must be a Result; anything else throws ClassCastException here.
        value as Result<Any?>
        when (kind) {
            PROGRAMS -> {
                val programs = value.getOrNull()
                if(value.exceptionOrNull() == null){
                    val list = programs as List<Program>
                    // Today starts at the program airing now, other days at their first program.
                    val startingProgram: Int = if (
                        viewModel.state.value.selectedDate.dayOfYear ==
                        viewModel.now.dayOfYear
                    ) {
                        val startingPlayTime = currentTimeMillis()

                        // The range is half-open, so a program ending exactly now is passed over
                        // for the next one; the result is -1 if nothing airs now.
                        list.indexOfFirst { program ->
                            startingPlayTime in program.startTime..<program.endTime
                        }
                    }
                    else {
                        // Uses midnight of the selected date read as UTC, so the first program
                        // covering 00:00 UTC that day is chosen.
                        val startingPlayTime = viewModel.state.value.selectedDate
                            .atStartOfDay()
                            .toInstant(ZoneOffset.UTC)
                            .toEpochMilli()
                        list.indexOfFirst { program ->
                            startingPlayTime in program.startTime..<program.endTime
                        }
                    }
                    viewModel.state.update { prev ->
                        prev.copy(
                            programs = value.getOrNull() as List<Program>,
                            startingProgramIndex = startingProgram,
                            isError = false
                            )
                    }
                }else{
                    viewModel.state.update {
                        it.copy(isError = true)
                    }
                }
            }
           else -> {
                if(value.exceptionOrNull() == null){
                    viewModel.state.update { prev ->
                        prev.copy(
                            isLoading = false,
                            isError = false,
                            channels = value.getOrNull() as List<Channel>,
                            scrollingDate = viewModel.now.toLocalDate()
                        )
                    }
                    // This runs after the state already holds the new channels, so the selection
                    // sees them.
                    viewModel.selectChannelIndex(0)
                }else{
                    viewModel.state.update { prev ->
                        prev.copy(
                            isLoading = false,
                            isError = true
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val PROGRAMS = 1
        const val CHANNELS = 0
    }
}
