package app.di.factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.cast.CastDelegate
import app.main.MainNavigationGraph
import app.main.handlers.PeripheralClickHandler
import app.main.handlers.PurchaseToggleHandler
import app.main.handlers.ScreenActionHandler
import app.main.screen.MainScreenActions
import app.observers.ActivationStatusObserver
import app.observers.UserStateObserver
import app.player.model.PlaybackController
import app.upgrade.UpgradeGate
import app.ui.components.ErrorScreens
import app1001.common.feature.MainActivityEvent
import theme.LocalAppColors

/**
 * What the activity shows, by the destination the main view model names: the main screen once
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
            destination == "main" -> MainDestination(root)
            destination.startsWith("init-error") -> StartupError { root.processEvent(MainActivityEvent.Retry) }
        }
    }
}

/**
 * The "main" graph, whose start is the destination that [MainNavigationGraph] registers
 * ("main_destination"): the main screen over the view model's states. The main screen's content
 * graph runs on the activity's navigation controller, handed over as a state.
 */
@Composable
fun MainDestination(root: E_2) {
    val viewModel = root.activity.getViewModel()
    val contentController = remember { mutableStateOf<Any?>(root.navController) }
    val graph = remember(viewModel) {
        MainNavigationGraph(
            viewModel.configHolder,
            CastDelegate(root.activity).castStateFlow,
            UserStateObserver(viewModel.sessionState),
            ActivationStatusObserver(viewModel.activationState),
            UpgradeGate(),
            viewModel,
            viewModel.subscriptionState,
            contentController,
            viewModel.castState,
            ScreenActionHandler(root.processEvent, MainActivityEvent.Retry),
            ScreenActionHandler(root.processEvent, MainActivityEvent.Retry),
            PlaybackController(),
            MainScreenActions(root.processEvent),
            B.D0(null, 0),
            PeripheralClickHandler(root.processEvent),
            viewModel.playerState,
            PurchaseToggleHandler(),
        )
    }
    NavHost(rememberNavController(), startDestination = "main_destination", route = "main", builder = graph)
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
