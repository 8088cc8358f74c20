/*
 * Draws a full-width card that prompts OSN activation. A title, the OSN text logo, a description,
 * an activation button and a cancel button are stacked in a centred column with 20dp padding and
 * 18dp spacing. Both clicks go straight to the caller's callbacks, and the dialog keeps no state.
 * Only the activation button's enabled state is set by a parameter.
 */
package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.components.SecondaryButton
import app.ui.components.TextActionButton
import app.ui.density.LocalAppColors
import app.ui.surface.Analytics

/**
 * getOsnEnabled affects only the activation button, and the cancel button is given no enabled
 * argument.
 */
@Composable
fun OsnActivationDialog(
    onGetOsnClick: () -> Unit,
    getOsnEnabled: Boolean,
    onCancelClick: () -> Unit
) {
    // Analytics hosts the content with 20dp rounded corners and the surface colour from
    // LocalAppColors, which is read during composition.
    Analytics(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        containerColor = LocalAppColors.current.surface(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title text fills the row's full width, so TextAlign.Center centres every
                // wrapped line across the card.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.osn_activation_dialog_first_connect_title),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                // The logo has a null content description, so accessibility services treat it as
                // decorative.
                Image(
                    painter = painterResource(R.drawable.ic_osn_text_logo),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.osn_activation_dialog_first_connect_description),
                    modifier = Modifier.fillMaxWidth()
                )
                // UI tests use the test tags on this button and on the cancel button to find them,
                // so keep the tags unchanged when editing.
                TextActionButton(
                    text = stringResource(R.string.account_activate_osn_action),
                    onClick = onGetOsnClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = getOsnEnabled,
                    testTag = "osn_activation_dialog_get_osn"
                )
                SecondaryButton(
                    text = stringResource(R.string.cancel),
                    onClick = onCancelClick,
                    modifier = Modifier.fillMaxWidth(),
                    testTag = "osn_activation_dialog_cancel"
                )
            }
        }
    )
}
