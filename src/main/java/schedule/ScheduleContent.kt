package schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.programs.ProgramItem
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import lowered.composeIn

/** The program guide's schedule of one channel. */
object ScheduleContent {
    /**
     * [channel]'s [programs] in a list held by [listState], [spacing] dp apart; a tap on one hands it
     * to [onProgramClick].
     */
    @JvmName("showProgramsComposable")
    @Composable
    fun showPrograms(
        channel: Channel,
        programs: List<Program>,
        modifier: Modifier,
        listState: LazyListState,
        spacing: Float,
        onProgramClick: (Program) -> Unit,
    ) {
        LazyColumn(modifier = modifier, state = listState, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
            items(programs) { program ->
                ProgramItem(channel, onProgramClick, program, PaddingValues(vertical = 8.dp))
            }
        }
    }

    /** [showPrograms] in its compiled form (composer, changed flags), its callback as compiled code holds it. */
    @Suppress("UNCHECKED_CAST")
    fun showPrograms(
        channel: Channel, programs: List<*>, modifier: Modifier, listState: LazyListState, spacing: Float, onProgramClick: Function1<*, *>,
        composer: Composer, changed: Int,
    ) = composeIn(composer, changed) {
        showPrograms(channel, programs as List<Program>, modifier, listState, spacing, onProgramClick as (Program) -> Unit)
    }
}
