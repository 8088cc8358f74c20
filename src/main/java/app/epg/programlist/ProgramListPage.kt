package app.epg.programlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.programs.ProgramItem
import app1001.common.domain.model.Channel

/** One page of the guide's pager: [channel]'s programs in a list; a tap on one goes to [actions]. */
@Composable
fun ProgramListPage(channel: Channel, listState: LazyListState, actions: ProgramActions) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        items(actions.programs(channel)) { program ->
            ProgramItem(channel, actions::onProgramClick, program, PaddingValues(horizontal = 16.dp, vertical = 8.dp))
        }
    }
}
