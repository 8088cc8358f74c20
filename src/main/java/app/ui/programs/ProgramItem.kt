package app.ui.programs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.Program
import hls.ProgramHeader
import images.findByType

/**
 * A composable function that renders a single program item within a lazy list.
 *
 * @param channel The [Channel] associated with this program (can be null).
 * @param onProgramClick Callback invoked when the program item is clicked, receiving the clicked [Program].
 * @param program The [Program] data to be displayed.
 * @param padding The [PaddingValues] to apply to the item.
 */
@Composable
fun LazyItemScope.ProgramItem(
    channel: Channel?,
    onProgramClick: (Program) -> Unit,
    program: Program,
    padding: PaddingValues,
) {
    // Padding comes before clickable, so the padded area lies outside the click target.
    val modifier = Modifier
        .padding(padding)
        .clickable(
            onClick = {
                onProgramClick.invoke(program)
            },
        )

    // Start and end are joined by " - ", both formatted with timeFormatyyyyt.
    val timeText: String =
        "${timeFormatyyyyt.format(program.startTime)} - ${timeFormatyyyyt.format(program.endTime)}"

    val backdropUrls = program.images.findByType(Image.Type.BackdropClean)

    // Null when no channel is given; ProgramHeader then gets an empty Image().
    val appImage = channel?.images?.findByType(Image.Type.Logo)

    // Out-of-range values are not clamped: 1.2 or -0.1 become 0. NaN also fails the range check
    // and becomes 0, while exactly 1.0 is kept.
    val progress = if (program.watchedProgress in (0f..1f)) program.watchedProgress else 0f

    // ageRestriction is always passed empty.
    ProgramHeader(
        modifier = modifier,
        programTime = timeText,
        image = backdropUrls,
        title = program.title,
        subtitle = "",
        image1 = appImage ?: Image(),
        progress = progress,
    )
}
