package app.ui.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.cms.SubNavigationRoute
import lowered.composeIn
import theme.LocalAppColors

/** The configuration's sub-navigation routes, the entries of the More screen (the main screen provides them). */
val LocalSubNavigationRoutes = staticCompositionLocalOf<List<SubNavigationRoute>> { emptyList() }

/**
 * The More screen in compiled form: one row per sub-navigation route of the configuration; a
 * chosen row goes to [onItemClick]. [navigator] is the screen's own navigation.
 */
@Suppress("FunctionName")
fun MoreScreen(navigator: () -> Unit, onItemClick: (Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer, changed) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().testTag("more_screen")) {
        for (item in LocalSubNavigationRoutes.current) {
            Text(
                item.title,
                Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp).testTag("more_item_" + item.route),
                color = colors.onBackground,
            )
            HorizontalDivider(color = colors.border)
        }
    }
}
