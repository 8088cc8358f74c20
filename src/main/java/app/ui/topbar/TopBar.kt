package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cast.CastDelegate
import app.player3.PlayerViewState
import cast.CastState
import theme.LocalAppColors

/**
 * The app's top bar: the logo and the app's name, and the Cast entry (the media route's title),
 * accented while a session runs; pressed, it opens the route chooser, or the expanded controller
 * while a session runs. Each colour falls back to the theme's where it is unspecified or
 * transparent: [backgroundColor] the bar's, [contentColor] the title's, [iconColor] the Cast
 * entry's, [activeIconColor] its colour while casting.
 */
@Composable
fun TopBar(
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    iconColor: Color,
    activeIconColor: Color,
    castDelegate: CastDelegate,
    playerViewState: PlayerViewState,
) {
    val colors = LocalAppColors.current
    val cast = castDelegate.castStateFlow.collectAsState().value
    val connected = cast.castState == CastState.CONNECTED
    fun Color.orTheme(theme: Color) = if (this == Color.Unspecified || this == Color.Transparent) theme else this
    Row(
        modifier.background(backgroundColor.orTheme(colors.background)).padding(horizontal = 16.dp, vertical = 12.dp).testTag("top_bar"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Image(painterResource(app.R.drawable.ic_logo), contentDescription = null, modifier = Modifier.size(32.dp))
            Text(stringResource(app.R.string.app_name), color = contentColor.orTheme(colors.onBackground))
        }
        Text(
            stringResource(app.R.string.media_route_menu_title),
            color = if (connected) activeIconColor.orTheme(colors.accent) else iconColor.orTheme(colors.iconColor),
            modifier = Modifier.clickable(onClick = castDelegate::onCastButtonClick)
                .testTag(if (connected && playerViewState.videoPlaying) "top_bar_cast_playing" else "top_bar_cast"),
        )
    }
    // The route chooser: the devices the Cast context finds; with none, it says so.
    if (castDelegate.routeChooserOpen.collectAsState().value) {
        val close = { castDelegate.routeChooserOpen.value = false }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = { TextButton(onClick = close) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(app.R.string.cast_chooser_title)) },
            text = {
                Text(
                    stringResource(if (cast.castState == CastState.NO_DEVICES_AVAILABLE) app.R.string.cast_no_devices else app.R.string.cast_searching),
                    modifier = Modifier.testTag("cast_route_chooser"),
                )
            },
        )
    }
}
