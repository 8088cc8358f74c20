package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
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
 * accented while a session runs. Each colour falls back to the theme's where it is unspecified or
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
        modifier.background(backgroundColor).padding(horizontal = 16.dp, vertical = 12.dp).testTag("top_bar"),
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
            modifier = Modifier.testTag(if (connected && playerViewState.videoPlaying) "top_bar_cast_playing" else "top_bar_cast"),
        )
    }
}
