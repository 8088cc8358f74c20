/*
 * Renders the main destination by collecting configuration, cast, user, activation, upgrade and
 * view-model UI state as Compose state. MainScreen is drawn only while the configuration is
 * usable: its status is neither NO_OP nor ERROR, it has menu items, and it holds a configuration.
 * While drawn, it also collects the view model's navigation and ISP effects through a
 * ContentNavigator and may open on-boarding once. Since every value is read through collected
 * state, any emission from those flows recomposes and passes fresh values to MainScreen.
 */
package app.main

import B.D0
import V.V_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.collect.MultiCollector
import app1001.common.domain.model.AuthState
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.navigation.NavBackStackEntry
import app.cast.CastUiState
import app.main.handlers.PeripheralClickHandler
import app.main.handlers.PurchaseToggleHandler
import app.main.handlers.ScreenActionHandler
import app.main.screen.MainScreen
import app.main.screen.MainScreenActions
import app.navigation2.ConfigHolder
import app.observers.ActivationStatusObserver
import app.observers.UserStateObserver
import app.player.model.PlaybackController
import app.upgrade.UpgradeGate
import app1001.common.domain.model.cms.ApplicationStatus
import app.activation.MainViewModel
import kotlinx.coroutines.flow.StateFlow

/** Content of the main destination; shows the main screen once a usable configuration is loaded. */
class MainScreenContent(
    private val configHolder: StateFlow<ConfigHolder>,
    private val castUiState: StateFlow<CastUiState>,
    private val userStateFlow: UserStateObserver,
    private val activationStatus: ActivationStatusObserver,
    private val upgradeGate: UpgradeGate,
    private val viewModel: MainViewModel,
    private val navDestination: StateFlow<*>,
    private val navController: V_2,
    private val castDevice: StateFlow<*>,
    private val onNeedsUpdate: ScreenActionHandler,
    private val onNavigateContainer: ScreenActionHandler,
    private val onShowLogin: PlaybackController,
    private val onOpenUrl: MainScreenActions,
    private val onRestart: D0,
    private val onPeripheralClick: PeripheralClickHandler,
    private val player: StateFlow<*>,
    private val onPurchaseToggle: PurchaseToggleHandler,
) {
    /**
     * As a composable, this body re-runs on each recomposition triggered by any of the states
     * collected below.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val config = configHolder.collectAsState()
        val cast = castUiState.collectAsState()
        // userState is a plain flow, so collectAsState needs a starting value;
        // currentUserState(source) supplies the present state for the first composition until the
        // flow emits.
        val userState = userStateFlow.userState.collectAsState(
            userStateFlow.currentUserState(userStateFlow.source)
        )
        // Same pattern for activation, with the starting value taken from
        // ActivationStatusObserver.currentStatus on the observer's source.
        val activated = activationStatus.isActivated.collectAsState(
            ActivationStatusObserver.currentStatus(activationStatus.source)
        )
        val upgrade = upgradeGate.state.collectAsState()
        val uiState = viewModel.uiState.collectAsState()
        // All four checks must pass, or nothing is drawn for this destination and none of the
        // effects below start. For example, a config with status ERROR or an empty menu list
        // renders nothing.
        if (config.value.applicationStatus != ApplicationStatus.NO_OP &&
            config.value.applicationStatus != ApplicationStatus.ERROR &&
            !config.value.menuItems.isEmpty() &&
            config.value.configuration != null
        ) {
            // A new kind-0 CallbackAdapter is created on each recomposition; it casts each event
            // to MainActivityEvent and passes it to viewModel.processEvent.
            val onEvent = CallbackAdapter(0, viewModel)
            val applicationStatus = config.value.applicationStatus
            val isDismissible = config.value.isDismissible
            val statusTimestamp = config.value.statusTimestamp
            // The non-null assertion relies on the configuration != null check in the condition
            // above.
            val configuration = config.value.configuration!!
            val menuItems = config.value.menuItems
            val secondaryMenuItems = config.value.secondaryMenuItems
            val upgradeState = upgrade.value
            val currentUserState = userState.value
            val isActivated = activated.value
            val castState = cast.value
            val isSearchEnabled = config.value.isSearchEnabled
            val isProfilesEnabled = config.value.isProfilesEnabled
            val countryCode = config.value.countryCode
            val specialPages = config.value.specialPages
            val isInPictureInPicture = uiState.value.isInPictureInPicture
            MainScreen(
                onEvent,
                isActivated,
                applicationStatus,
                isDismissible,
                statusTimestamp,
                configuration,
                menuItems,
                secondaryMenuItems,
                upgradeGate,
                upgradeState,
                navDestination,
                viewModel.contentState,
                navController,
                castDevice,
                currentUserState,
                castState,
                onNeedsUpdate,
                onNavigateContainer,
                onShowLogin,
                onOpenUrl,
                onRestart,
                onPeripheralClick,
                isSearchEnabled,
                isProfilesEnabled,
                countryCode,
                specialPages,
                player,
                viewModel.overlayState,
                isInPictureInPicture,
                onPurchaseToggle,
            )
            // The view model's sign-in and plans requests (LoginFlow, SubscriptionFlow) open their
            // routes; a guest goes on to the plans after signing in.
            val context = LocalContext.current
            // derivedStateOf notifies readers only when the signed-out flag flips, and remember
            // keeps the same State across recompositions. The collector below therefore reads the
            // latest flag without the effect restarting.
            val signedOut = remember { derivedStateOf { userState.value !is AuthState.LoggedIn } }
            // Keyed on navController.value: collection restarts with a new ContentNavigator only
            // when that value changes. It is cancelled when this branch leaves composition, for
            // example when the configuration becomes unusable.
            LaunchedEffect(navController.value) {
                // Assumes navController's value is a NavHostController, and captures the context
                // read from LocalContext during composition.
                val launcher = ContentNavigator(navController.value as NavHostController, context)
                // Both channels are merged, so effects from either reach one MultiCollector of
                // kind 3, together with the navigator and the signed-out flag. With receiveAsFlow,
                // each effect is received by only one collector.
                merge(viewModel.navigationEffects.receiveAsFlow(), viewModel.ispEffects.receiveAsFlow())
                    .collect(MultiCollector(3, launcher, signedOut))
            }
            // On a first start, when the configuration holds on-boarding pages, the on-boarding opens
            // over the main screen once, and is marked shown.
            if (uiState.value.startWithOnboardingFlow && app.ui.onboarding.onBoardingPages(configuration).isNotEmpty()) {
                // Keyed on Unit, so the navigation happens once each time this if-branch enters
                // composition, not on every recomposition.
                androidx.compose.runtime.LaunchedEffect(Unit) {
                    (navController.value as androidx.navigation.NavHostController).navigate("on_boarding")
                    // Reported after navigate returns, through the same processEvent that kind 0
                    // of CallbackAdapter uses.
                    viewModel.processEvent(app1001.common.feature.MainActivityEvent.OnboardingShown)
                }
            }
        }
    }
}
