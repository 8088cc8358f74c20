/*
 * A small text label drawn on content the user's plan does not play, coloured from the app's
 * accent colours.
 */
package app.ui.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalAppColors

/** The badge on content that the user's plan doesn't play. */
@Composable
fun PremiumBadge(modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // The padding comes after the background, so the accent fill covers the 4 dp horizontal insets
    // too.
    Text(
        stringResource(app.R.string.premium_badge),
        color = colors.onAccent,
        fontSize = 10.sp,
        modifier = modifier.testTag("premium_badge").background(colors.accent, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp)
    )
}
