/*
 * Draws a dialog card that asks the user to turn on safe mode. It has a title row with a close
 * button, an explanatory message, a turn-on button and a cancel button. The card spans the screen
 * width from LocalConfiguration, inset by 24dp on each side. Each of the three buttons calls its
 * own callback, and the dialog keeps no state.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.components.SecondaryButton
import app.ui.components.TextActionButton
import app.ui.density.LocalAppColors
import app.ui.surface.Analytics

/**
 * Close, cancel and turn-on are separate callbacks, so the caller decides whether closing and
 * cancelling behave alike.
 */
@Composable
fun SafeModeDialog(
    onTurnOnClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Width is applied before padding, so on a 400dp screen the outer width is 400dp and 352dp
    // remain inside.
    val modifier = Modifier
        .width(screenWidthDp.dp)
        .padding(24.dp)
    // Uses the same 24dp corners and surface colour as the restricted-content dialog.
    Analytics(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        containerColor = LocalAppColors.current.surface(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // SpaceBetween keeps the title at the start and the close button at the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No colour is passed, so the title uses the Text default rather than a
                    // LocalAppColors value.
                    Text(
                        text = stringResource(R.string.account_turn_on_safe_mode_dialog_title),
                        modifier = Modifier.wrapContentWidth(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                    IconButton(onClick = onCloseClick) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
                // The body is start-aligned at 16sp, while the title is centred and bold at 20sp.
                Text(
                    text = stringResource(R.string.account_turn_on_safe_mode_dialog_content),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                // Its 12dp top padding plus the 8dp column spacing puts a 20dp gap above the
                // turn-on button. The cancel button below gets only the 8dp spacing.
                TextActionButton(
                    text = stringResource(R.string.account_manage_safe_mode_turn_on),
                    onClick = onTurnOnClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    testTag = "safe_mode_dialog_turn_on"
                )
                // UI tests use the test tags on both buttons to locate and press them.
                SecondaryButton(
                    text = stringResource(R.string.cancel),
                    onClick = onCancelClick,
                    modifier = Modifier.fillMaxWidth(),
                    testTag = "safe_mode_dialog_cancel"
                )
            }
        }
    )
}
