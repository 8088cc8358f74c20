/*
 * Draws the open part of an option panel: one radio row per option, then apply, reset and close
 * buttons. The choice lives in the caller's selectedIndex, not in state.selectedIndex. Picking an
 * option only records it, and nothing takes effect until the caller acts on onApply.
 */
package app.panel.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.panel.PanelEvent
import app.panel.PanelState
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.components.TextActionButton
import theme.LocalAppColors

/** A panel's open body: its options (one chosen at a time), then apply, reset and close. */
@Composable
fun PanelBody(
    modifier: Modifier,
    state: PanelState,
    onEvent: (PanelEvent) -> Unit,
    onItemSelected: (Int) -> Unit,
    onApply: () -> Unit,
    onReset: () -> Unit,
    onClose: () -> Unit,
    selectedIndex: MutableIntState,
) {
    val colors = LocalAppColors.current
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // With no options only the three buttons show. Tapping the third row sets selectedIndex to
        // 2, so only the radio at index 2 reads as selected.
        state.options.forEachIndexed { index, option ->
            Row(
                Modifier.fillMaxWidth().clickable { selectedIndex.intValue = index; onItemSelected(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio repeats the row's click, so a tap on either one updates the index and
                // calls onItemSelected.
                RadioButton(selected = selectedIndex.intValue == index, onClick = { selectedIndex.intValue = index; onItemSelected(index) })
                Text(option, color = colors.onBackground)
            }
        }
        PrimaryButton(stringResource(app.R.string.apply), onApply, Modifier.fillMaxWidth(), "panel_apply_button")
        // Reset only calls onReset; this body leaves selectedIndex as it is.
        SecondaryButton(stringResource(app.R.string.reset), onReset, Modifier.fillMaxWidth(), "panel_reset_button")
        TextActionButton(stringResource(app.R.string.close), onClose, Modifier.fillMaxWidth(), "panel_close_button")
    }
}
