/*
 * Draws a dialog card that tells the user the named content is restricted. It holds a title row
 * with a close button, a message that embeds contentName, and one acknowledgement button. The card
 * width comes from the screen width read through LocalConfiguration. Each action goes directly to
 * the caller's callbacks, and the dialog keeps no local state.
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
import app.ui.components.TextActionButton
import app.ui.density.LocalAppColors
import app.ui.surface.Analytics

@Composable
fun RestrictedContentDialog(
    contentName: String,
    onUnderstandClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // screenWidthDp is an Int already in dp units, so .dp converts it with no density scaling.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Width is set before padding, so the outer box keeps the full screen width and the 24dp
    // padding insets it. On a 360dp screen this leaves 312dp inside.
    val modifier = Modifier
        .width(screenWidthDp.dp)
        .padding(24.dp)
    // Corners here are 24dp, and the surface colour comes from LocalAppColors.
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
                // SpaceBetween places the title at the start and the close button at the end of
                // the full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.restricted_content_dialog_title),
                        modifier = Modifier.wrapContentWidth(),
                        color = LocalAppColors.current.textPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The close icon has no content description. Tapping the button calls
                    // onCloseClick, which is separate from onUnderstandClick.
                    IconButton(onClick = onCloseClick) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
                // contentName fills the format argument of the message string. The text is
                // start-aligned, unlike the centred title, and uses the textPrimary colour.
                Text(
                    text = stringResource(R.string.restricted_content_dialog_message, contentName),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                // The 12dp top padding adds to the column's 8dp spacing, giving a 20dp gap above
                // the button.
                TextActionButton(
                    text = stringResource(R.string.common_i_understand),
                    onClick = onUnderstandClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    testTag = "restricted_content_dialog_i_understand"
                )
            }
        }
    )
}
