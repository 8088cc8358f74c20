package app.epg.programlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.programs.ProgramItem
import app1001.common.domain.model.Channel

/** One page of the guide's pager: [channel]'s programs in a list, from its starting program; a tap on one goes to [actions]. */
@Composable
fun ProgramListPage(channel: Channel, listState: LazyListState, actions: ProgramActions) {
    val programs = actions.programs(channel)
    val start = actions.startingProgram(channel)
    // Each load shows its starting program first: today's on air, another day's first.
    LaunchedEffect(programs, start) { if (start >= 0) listState.scrollToItem(start) }
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        items(programs) { program ->
            ProgramItem(channel, actions::onProgramClick, program, PaddingValues(horizontal = 16.dp, vertical = 8.dp))
        }
    }
}
