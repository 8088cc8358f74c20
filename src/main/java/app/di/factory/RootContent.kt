package app.di.factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.main.screen.MainScaffold
import app.ui.components.PrimaryButton
import app1001.common.feature.MainActivityEvent
import theme.LocalAppColors

/**
 * What the activity shows, by the destination the main view model names: the main scaffold once
 * the start lets the app in ("main"), the startup error screen when it failed
 * ("init-error?status=..."), the bare background while it runs.
 */
@Composable
fun RootContent(root: E_2) {
    val viewModel = root.activity.getViewModel()
    val destination = viewModel.navigationState.collectAsState().value.destination.orEmpty()
    val colors = LocalAppColors.current
    Box(Modifier.fillMaxSize().background(colors.background)) {
        when {
            destination == "main" -> MainScaffold(viewModel, root.navController, root.processEvent)
            destination.startsWith("init-error") -> StartupError { root.processEvent(MainActivityEvent.Retry) }
        }
    }
}

/** The screen shown when the start failed: a message and a retry. */
@Composable
fun StartupError(onRetry: () -> Unit) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxSize().padding(24.dp).testTag("app_init_error_screen"),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(app.R.string.generic_error_title), color = colors.onBackground)
        Text(stringResource(app.R.string.generic_error_message), color = colors.textSecondary)
        PrimaryButton(stringResource(app.R.string.retry), onRetry, testTag = "app_init_error_screen_retry")
    }
}
