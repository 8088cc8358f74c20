package app.epg.programlist

import androidx.lifecycle.viewModelScope
import app.trailer.TrailerStreamRepository
import app.ui.date.MovieFlow
import app1001.common.domain.model.Channel
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The program guide's list: the channels from [channelRepository], the selected channel's programs
 * of the guide's days from [programRepository], and the day chosen or scrolled to.
 */
class ProgramListViewModel(
    val channelRepository: TrailerStreamRepository,
    val programRepository: TrailerStreamRepository,
) : MovieFlow() {
    val state = MutableStateFlow(ProgramListViewState.EMPTY)
    val uiState: StateFlow<ProgramListViewState> get() = state

    /** When the guide opened: today is its day. */
    val now: LocalDateTime = LocalDateTime.now()

    init {
        // The guide holds the days (UTC) from a week before today to a week after, as one list.
        val today = LocalDate.now(Clock.systemUTC())
        state.update { it.copy(epgStartDay = today.minusDays(GUIDE_DAYS).atStartOfDay(), epgEndDay = today.plusDays(GUIDE_DAYS).atTime(LocalTime.MAX)) }
        viewModelScope.launch { loadPrograms() }
        viewModelScope.launch { observeState() }
    }

    /** Selects the channel at [index] of the list, if there is one. */
    fun selectChannelIndex(index: Int) {
        state.value.channels.getOrNull(index)?.let(::onSelectChannel)
    }

    /** Lists [channel]'s programs. */
    fun onSelectChannel(channel: Channel) {
        state.update { it.copy(selectedChannelId = channel.id) }
    }

    /** Lists the programs of the channel the pager settled on, if there is one. */
    fun onChannelSelected(channel: Channel?) {
        channel?.let(::onSelectChannel)
    }

    /** The list's first visible row is [index] of [viewState]'s programs: its day (UTC) is the day scrolled to. */
    fun onListScrolled(index: Int, viewState: ProgramListViewState) {
        val program = viewState.programs.getOrNull(index) ?: return
        val day = Instant.ofEpochMilli(program.startTime).atZone(ZoneOffset.UTC).toLocalDate()
        state.update { it.copy(scrollingDate = day) }
    }

    private companion object {
        /** How many days before and after today the guide holds. */
        const val GUIDE_DAYS = 7L
    }
}
