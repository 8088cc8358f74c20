/*
 * Draws a container's title as the heading of its section on a show's page.
 */
package app.episodes.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import theme.LocalAppColors

/** The heading of a container on [show]'s page: the container's title. */
@Composable
fun ContainerHeader(container: Container, show: Show) {
    // Shown at 18sp with 16dp padding on every side, in the theme's onBackground colour.
    Text(container.title, color = LocalAppColors.current.onBackground, fontSize = 18.sp, modifier = Modifier.padding(16.dp))
}
