/*
 * Holds an immutable snapshot of the program list screen, replaced through copy on every state
 * update. EMPTY supplies the starting values, where -1 indexes mean nothing is selected or found
 * yet. Its plain dates use the UTC day, while its EPG bounds use the local clock.
 */
package app.epg.programlist

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime

data class ProgramListViewState(
    val isLoading: Boolean,
    val isError: Boolean,
    val channels: List<Channel>,
    val selectedChannelIndex: Int,
    val scrollingDate: LocalDate,
    val programs: List<Program>,
    val startingProgramIndex: Int,
    val selectedChannelId: String,
    val selectedDate: LocalDate,
    val epgStartDay: LocalDateTime,
    val epgEndDay: LocalDateTime
) {
    companion object {

        /**
         * EMPTY is built once when the companion initializes, so its dates reflect that moment,
         * not each later use.
         */
        val EMPTY: ProgramListViewState = ProgramListViewState(
                isLoading = false,
                isError = false,
                channels = emptyList(),
                selectedChannelIndex = -1,
                scrollingDate = LocalDate.now(Clock.systemUTC()),
                programs = emptyList(),
                startingProgramIndex = -1,
                selectedChannelId = "",
                selectedDate = LocalDate.now(Clock.systemUTC()),
                epgStartDay = LocalDateTime.now(),
                epgEndDay = LocalDateTime.now())

    }
}
