/*
 * Supplies a bar's action slot as a composable function object. The caller builds it with a click
 * handler and a kind, and invoking it draws the matching control.
 */
package app.ui.box

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import theme.LocalAppColors

/** A bar's action slot, drawn by [kind]: 11 is the close button, which runs [action]. */
class ActionSlotContent(private val action: () -> Unit, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any kind other than 11 matches no branch and draws nothing, so the slot stays empty.
        when (kind) {
            // The test tag lets UI tests find this button.
            11 -> IconButton(onClick = action, modifier = Modifier.testTag("action_slot_close")) {
                Icon(Icons.Filled.Close, contentDescription = "close", tint = LocalAppColors.current.iconColor)
            }
        }
    }
}
