package app.ui.programs

import C.H_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    insetsPadding: H_2,
    heightWeight: Float,
    onProgramClick: (Program) -> Unit,
) {
    // All arguments pass through unchanged; ChannelPrograms interprets heightWeight and
    // insetsPadding.
    ChannelPrograms(
        channel = channel,
        programs = programs,
        modifier = modifier,
        insetsPadding = insetsPadding,
        heightWeight = heightWeight,
        onProgramClick = onProgramClick
    )
}
