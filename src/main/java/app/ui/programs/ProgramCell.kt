/*
 * One square cell of the programme grid. It shows the programme's title, swaps colours when
 * selected and reports taps through onSelect.
 */
package app.ui.programs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Program
import theme.LocalAppColors

/** One cell of the programme grid: [channel]'s title, highlighted when [selected]; a tap calls [onSelect]. */
@Composable
fun ChannelGridContent(channel: Program, selected: Boolean, onSelect: () -> Unit) {
    val colors = LocalAppColors.current
    // Background and clickable come before aspectRatio and padding, so the colour and the tap area
    // cover the whole square. The 12 dp padding only insets the title.
    Box(
        modifier = Modifier
            .background(if (selected) colors.primary else colors.surface)
            .clickable(onClick = onSelect)
            .aspectRatio(1f)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour switches with the background so it stays readable in both states.
        Text(text = channel.title, color = if (selected) colors.onAccent else colors.onSurface)
    }
}
