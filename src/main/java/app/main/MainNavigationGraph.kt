/*
 * Adds the main screen to a navigation graph. Invoking it with a NavGraphBuilder builds one
 * MainScreenContent from all its constructor values, in the same order, and registers it under the
 * route "main_destination".
 */
package app.main

import B.D0
import V.V_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.cast.CastUiState
import app.main.handlers.PeripheralClickHandler
import app.main.handlers.PurchaseToggleHandler
import app.main.handlers.ScreenActionHandler
import app.main.screen.MainScreenActions
import app.navigation2.ConfigHolder
import app.observers.ActivationStatusObserver
import app.observers.UserStateObserver
import app.player.model.PlaybackController
import app.upgrade.UpgradeGate
import app.activation.MainViewModel
import kotlinx.coroutines.flow.StateFlow

/** Registers the main destination, rendered by [MainScreenContent], in a navigation graph. */
class MainNavigationGraph(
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
) : (NavGraphBuilder) -> Unit {
    /**
     * The content is built once per call, outside the composable lambda, so every composition of
     * the destination reuses the same MainScreenContent instance.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Arguments must follow MainScreenContent's constructor order exactly. Several share a
        // type (two ScreenActionHandler, three StateFlow<*>), so swapping two of them would still
        // compile.
        val content = MainScreenContent(
            configHolder,
            castUiState,
            userStateFlow,
            activationStatus,
            upgradeGate,
            viewModel,
            navDestination,
            navController,
            castDevice,
            onNeedsUpdate,
            onNavigateContainer,
            onShowLogin,
            onOpenUrl,
            onRestart,
            onPeripheralClick,
            player,
            onPurchaseToggle,
        )
        // Navigating to "main_destination" shows this content, and the destination's back-stack
        // entry is handed on to its invoke.
        builder.composable("main_destination") { entry -> content(entry) }
    }
}
