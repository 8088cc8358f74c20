package topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalAppColors

/** A screen's top bar: its [title], then its [actions] at the end. */
@Composable
fun TopBar(modifier: Modifier, actions: @Composable RowScope.() -> Unit, title: String) {
    Row(modifier.fillMaxWidth().padding(start = 16.dp).testTag("top_bar"), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = LocalAppColors.current.textPrimary, fontSize = 20.sp, modifier = Modifier.weight(1f))
        actions()
    }
}

/** The top bar's action button (an edit pencil), handing a tap to [onClick]. */
@Composable
fun TopBarActionButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.padding(horizontal = 16.dp).testTag("top_bar_action")) {
        Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(28.dp).topBarIcon(), tint = LocalAppColors.current.iconColor)
    }
}

/** Marks an icon of the top bar, so that the bar's icons can be found. */
fun Modifier.topBarIcon(): Modifier = testTag("top_bar_icon")
