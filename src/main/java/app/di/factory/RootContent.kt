package app.di.factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.currentComposer
import app.startup.ComposableInvoker
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.account.ui.AccountDialogsLambda
import app.activation.MainActivityState
import app.activation.OnConfirmProceedToLoginDialog
import app.activation.ToggleLoginDialog
import app.activation.OnCloseConsentBottomSheet
import app.activation.OnStartWatchingConsentedContent
import app.ui.compose.ConsentScreenLambda
import app1001.common.domain.model.consent.ConsentUserResponse
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import app1001.common.domain.model.cms.ApplicationStatus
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
 * What the activity shows, by the route the start's routing (StartupRoutingAction) opens once the
 * UI is ready: the bare background while the start runs ("splash"), the main screen once the
 * start lets the app in (the graph "main", whose start is the destination that
 * [MainNavigationGraph] registers, "main_destination"), the startup error screen when it failed
 * ("init-error?status=...", the application status view). The main screen's content graph runs on the activity's navigation
 * controller, handed to it as a state.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun RootContent(root: E_2) {
    val viewModel = root.activity.getViewModel()
    val colors = LocalAppColors.current
    val startController = rememberNavController()
    val isReady = remember { derivedStateOf { root.flagState.value == true } }
    val status = viewModel.appState.collectAsState()
    val routing = remember(startController) {
        StartupRoutingAction(startController, root.activity, MultiTargetEventAdapter(viewModel, 0), isReady, status)
    }
    LaunchedEffect(isReady.value, status.value.applicationStatus) { routing() }
    val contentController = remember { mutableStateOf<Any?>(root.navController) }
    val mainGraph = remember(viewModel) {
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
            // onNeedsUpdate: the forced update's action (the app's store page).
            ScreenActionHandler(root.processEvent, MainActivityEvent.StatusAction(ApplicationStatus.FORCE_UPDATE)),
            ScreenActionHandler(root.processEvent, MainActivityEvent.Retry),
            PlaybackController(),
            MainScreenActions(root.processEvent),
            B.D0(null, 0),
            PeripheralClickHandler(root.processEvent),
            viewModel.playerState,
            PurchaseToggleHandler(),
        )
    }
    Box(Modifier.fillMaxSize().background(colors.background)) {
        NavHost(startController, startDestination = "splash") {
            composable("splash") { }
            navigation(startDestination = "main_destination", route = "main") { mainGraph(this) }
            composable("init-error?status={applicationStatus}") {
                // The status view of the start's outcome: an update (optional or forced), or the service down.
                val onStatus: (ApplicationStatus) -> Unit = { root.processEvent(MainActivityEvent.StatusAction(it)) }
                ComposableInvoker(status.value.applicationStatus, onStatus, true, true, 0).invoke(currentComposer, 0)
            }
        }
        // The proceed-to-login dialog, while the view model's state asks for it (ToggleLoginDialog).
        val dialogs = root.dialogState.value as MainActivityState
        if (dialogs.showProceedToLoginDialog) {
            val onViewEvent = remember(viewModel) { MultiTargetEventAdapter(viewModel, 0) }
            val dismiss = { onViewEvent(ToggleLoginDialog(false, false)) }
            val confirm = { dismiss(); onViewEvent(OnConfirmProceedToLoginDialog(dialogs.assetId, dialogs.backToContentDetails)) }
            Dialog(dismiss) {
                Surface(shape = RoundedCornerShape(24.dp), color = colors.surface) { AccountDialogsLambda(confirm, dismiss, 2).invoke(currentComposer, 0) }
            }
        }
        // The consent sheet, while the view model asks for the user's consent to what they play:
        // accepting gives it (and plays), declining or closing the sheet closes it.
        val consent = dialogs.userConsentStatus
        if (dialogs.showConsentUserDialog && consent != null) {
            val onViewEvent = remember(viewModel) { MultiTargetEventAdapter(viewModel, 0) }
            val scope = rememberCoroutineScope()
            val onResult: (Any?) -> Any? = { onViewEvent(OnCloseConsentBottomSheet(true)) }
            val onAction: (Any?) -> Any? = { onViewEvent(OnStartWatchingConsentedContent((it as ConsentUserResponse).consentCode)) }
            ConsentScreenLambda(
                rememberModalBottomSheetState(), he.e_2(scope.coroutineContext), onResult, consent,
                stringResource(app.R.string.consent_accept), onAction, stringResource(app.R.string.consent_message),
            ).invoke(currentComposer, 0)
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
