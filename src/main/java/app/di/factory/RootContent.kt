package app.di.factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.main.screen.MainScaffold
import app.ui.components.ErrorScreens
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

/** The screen shown when the start failed: the app's startup error screen, with a retry. */
@Composable
fun StartupError(onRetry: () -> Unit) {
    ErrorScreens.Content(
        app.R.drawable.ic_error,
        stringResource(app.R.string.generic_error_title),
        stringResource(app.R.string.generic_error_message),
        stringResource(app.R.string.retry),
        true,
        onRetry,
    )
}
