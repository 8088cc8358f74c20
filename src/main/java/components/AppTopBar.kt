/*
 * Builds a bar fixed at 56dp high. The title box takes the width left over, the actions row sits
 * at the end, and the content colour is set for everything inside.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** A top bar in the theme's colours: [title] at the start, [actions] at the end. */
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    val colors = LocalAppColors.current
    // Children that read LocalContentColor, such as icons or text with no colour of their own, get
    // onBackground.
    CompositionLocalProvider(LocalContentColor provides colors.onBackground) {
        Row(
            modifier.background(colors.background).height(56.dp).padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the title the space left after the actions are measured, which pushes
            // the actions to the end.
            Box(Modifier.weight(1f)) { title() }
            Row(verticalAlignment = Alignment.CenterVertically, content = actions)
        }
    }
}
