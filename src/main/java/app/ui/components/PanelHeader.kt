/*
 * Draws a panel's title as a full-width, tappable header that reports a toggle event.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.panel.PanelEvent
import app.panel.PanelState
import theme.LocalAppColors

/** A panel's header: its title; a tap opens or closes the panel's body. */
@Composable
fun PanelHeader(modifier: Modifier, state: PanelState, onEvent: (PanelEvent) -> Unit) {
    // The header holds no state, and each tap only sends PanelEvent.Toggle. Padding comes after
    // clickable, so the padded area is part of the touch target.
    Text(
        state.title,
        color = LocalAppColors.current.onBackground,
        modifier = modifier.fillMaxWidth().clickable { onEvent(PanelEvent.Toggle) }.padding(16.dp),
    )
}
