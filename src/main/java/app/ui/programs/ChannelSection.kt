package app.ui.programs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import hls.ChannelPrograms

/**
 * Renders the programs of the given [channel].
 */
@Composable
private fun ChannelSection(
    channel: Channel,
    programs: List<Program>,
    modifier: Modifier = Modifier,
    insetsPadding: LazyListState,
    heightWeight: Float,
    onProgramClick: (Program) -> Unit,
) {
    // All arguments pass through unchanged; ChannelPrograms takes heightWeight as the spacing in dp
    // and insetsPadding as the list's state.
    ChannelPrograms(
        channel = channel,
        programs = programs,
        modifier = modifier,
        lazyListState = insetsPadding,
        spacing = heightWeight.dp,
        onClick = onProgramClick
    )
}
