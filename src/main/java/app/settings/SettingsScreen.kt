package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.NavigationItem
import app.navigation2.SettingsActions
import app1001.common.domain.model.cms.Page
import app1001.common.feature.more_screen.SettingsEvent
import app1001.common.feature.more_screen.SettingsState
import kotlinx.coroutines.flow.StateFlow
import theme.LocalAppColors

/**
 * The settings (more) screen: its title, one row per menu [items] entry (chosen rows go to
 * [onItemClick]; [onEvent] takes the screen's other events) and the app's version. [pageState] and
 * [userState] are the page and user the rows belong to; [actions] opens a detail page.
 */
@Composable
fun SettingsScreen(
    onEvent: (SettingsEvent) -> Unit,
    state: SettingsState,
    items: List<NavigationItem>,
    onItemClick: (NavigationItem) -> Unit,
    pageState: StateFlow<*>,
    actions: SettingsActions,
    userState: StateFlow<*>,
) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().testTag("settings_screen")) {
        Text((pageState.value as? Page)?.title ?: stringResource(app.R.string.settings), Modifier.padding(16.dp), color = colors.onBackground)
        for (item in items) {
            Text(
                item.title,
                Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp)
                    .testTag("settings_item_" + item.route),
                color = colors.onBackground,
            )
            Divider(color = colors.border)
        }
        if (state.appVersion.isNotEmpty()) Text(state.appVersion, Modifier.padding(16.dp), color = colors.textSecondary)
    }
}
