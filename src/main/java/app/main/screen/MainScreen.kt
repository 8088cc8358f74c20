/*
 * Builds the main screen from the activity's state. The dialog and content flows are collected as
 * Compose state, and the tabs come from the menu, matched against the nav controller's current
 * route. The header, the content and the tab bar are then laid out from those values inside a
 * Scaffold. Several inputs are copied into remembered mutable states on every composition, so that
 * the remembered content reads the latest values. Dialog and tab events go out through onEvent and
 * the handlers passed in, while the overlay and the grace-period dialog are drawn after the
 * scaffold.
 */
package app.main.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import app1001.common.domain.model.isp.GracePeriodStatus
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.account.ui.PopupMessage
import app.cast.CastDelegate
import app.main.MainState
import app.navigation2.mainHeaderContent
import app.player3.PlayerViewState
import app.profile.ProfileInfo
import app.state.ScreenLoaded
import app.cast.CastUiState
import app.main.handlers.PeripheralClickHandler
import app.main.handlers.PurchaseToggleHandler
import app.main.handlers.ScreenActionHandler
import app.player.model.PlaybackController
import app.upgrade.UpgradeGate
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SubNavigationRoute
import app1001.common.domain.model.cms.TopNavigationMenu
import B.D0
import V.V_2
import kotlinx.coroutines.flow.StateFlow
import main.MainDialogState
import app.catalog.CatalogItem
import app.collect.FlowSource
import app.details.DetailsContentHolder
import app.main.ContentNavigator
import app.navigation2.MainPagerState
import app.navigation2.MainScreenContent
import app.navigation2.ScreenLambda
import app.navigation2.TabListBuilder
import app.state.StateCallback
import app.tabs.TabTracker
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.feature.MainActivityEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import theme.LocalAppColors
import app.ui.more.LocalSubNavigationRoutes
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The main screen: the app bar, the tabs of the configuration's menu (drawn by navigation2's
 * ScreenLambda, chosen through its NavigationAction), the selected tab's screen through the
 * content graph, and the main screen's dialogs (internet provider, safe mode, the
 * grace-period notice). In
 * picture-in-picture only the content shows. [overlay] is drawn over the screen. The content's
 * error view retries through [onClose]; [onNeedsUpdate] is the forced update's action, which the
 * start's status view offers before the main screen shows.
 */
@Composable
fun MainScreen(
    onEvent: (Any?) -> Unit,
    isActivated: Boolean,
    applicationStatus: ApplicationStatus,
    isDismissible: Boolean,
    statusTimestamp: Long,
    configuration: ApplicationConfiguration,
    menuItems: List<TopNavigationMenu>,
    secondaryMenuItems: List<SubNavigationRoute>,
    upgradeGate: UpgradeGate,
    upgradeState: Boolean,
    subscriptionState: StateFlow<*>,
    contentState: StateFlow<FlowSource>,
    navController: V_2,
    castDevice: StateFlow<*>,
    authState: AuthState,
    castState: CastUiState,
    @Suppress("UNUSED_PARAMETER") onNeedsUpdate: ScreenActionHandler,
    onClose: ScreenActionHandler,
    playbackController: PlaybackController,
    onDialogAction: MainScreenActions,
    overlay: D0,
    onTabClick: PeripheralClickHandler,
    isSearchEnabled: Boolean,
    isProfilesEnabled: Boolean,
    countryCode: String,
    specialPages: SpecialPagesEntries,
    player: StateFlow<*>,
    dialogState: StateFlow<MainDialogState>,
    isInPictureInPicture: Boolean,
    onPurchaseToggle: PurchaseToggleHandler,
) {
    // The context keys the cast delegate and is handed to the navigator, the content and the tab
    // bar.
    val context = LocalContext.current
    val colors = LocalAppColors.current
    // Collecting here recomposes the screen on each new MainDialogState, which feeds the ISP and
    // safe-mode states, the family-mode switch and the grace notice.
    val dialogs by dialogState.collectAsState()
    // A new FlowSource rebuilds the content, since source is one of its remember keys.
    val source by contentState.collectAsState()
    // If navController's value is not a NavHostController, this cast throws a ClassCastException.
    val navHostController = navController.value as NavHostController
    // The navigator is rebuilt only when the controller instance changes, so it keeps its identity
    // across recompositions.
    val navigator = remember(navHostController) { ContentNavigator(navHostController, context) }
    // findActivity walks the ContextWrapper base contexts until it reaches an Activity, so the
    // context must be an Activity or wrap one.
    val castDelegate = remember(context) { CastDelegate(context.findActivity()) }
    // The menu needs at least one item, because both the selected tab and the content fall back to
    // tabs.first().
    val tabs = remember(menuItems) { menuItems.map(CatalogItem::of).toImmutableList() }
    // One state object whose value is set to the current tabs on every composition, so
    // TabListBuilder, which holds the state rather than the list, reads the latest tabs.
    val tabsState = remember { mutableStateOf<ImmutableList<CatalogItem>>(persistentListOf()) }
    tabsState.value = tabs
    // Observing the back stack recomposes the screen on each navigation, which moves the selected
    // tab.
    val backStackEntry by navHostController.currentBackStackEntryAsState()
    // This is null while the back stack has no entry.
    val currentRoute = backStackEntry?.destination?.route
    // For example, with tabs routed home and movies and search on top of the back stack, no tab
    // matches, so home, the first tab, is shown as selected.
    val selectedTab = tabs.firstOrNull { it.route == currentRoute } ?: tabs.first()

    // The builder runs again when the tabs or the selected tab change, and its result is cast to a
    // list of items without a check.
    @Suppress("UNCHECKED_CAST")
    val shownTabs = remember(tabs, selectedTab) { TabListBuilder(tabsState, selectedTab).invoke() as List<CatalogItem> }
    // The tab bar gets an immutable copy, made again only when shownTabs is a new value.
    val shownItems = remember(shownTabs) { shownTabs.toImmutableList() }
    // Routes are compared rather than items, so a different CatalogItem instance with the same
    // route still counts as selected.
    val isSelected: (CatalogItem) -> Boolean = { tab -> tab.route == selectedTab.route }
    // This follows the same pattern as tabsState: one remembered state per dialog, refreshed from
    // the collected dialog state on each composition, so the remembered content sees new ISP and
    // safe-mode states.
    val ispState = remember { mutableStateOf(IspSubscriptionState()) }
    ispState.value = dialogs.isp
    val safeModeState = remember { mutableStateOf(SafeModeActivationState()) }
    safeModeState.value = dialogs.safeMode
    // This starts empty and is only handed to the content; nothing in this file writes to it.
    val entriesState = remember { mutableStateOf<PopupMessage?>(null) }
    // Seeded with the first authState, then overwritten on each composition with the current one.
    val userState = remember { mutableStateOf<AuthState>(authState) }
    userState.value = authState
    // The header is rebuilt on every composition from the selected tab's title, the status, the
    // cast state and the navigator. The profile state is made again only when authState changes,
    // and it holds the signed-in user's phone number, or an empty string when nobody is logged in.
    val header = mainHeaderContent(
        ScreenLoaded(selectedTab.title), applicationStatus, castDelegate, PlayerViewState(videoState = castState), MainState(selectedTab.title),
        navigator, userState, remember(authState) { mutableStateOf(ProfileInfo((authState as? AuthState.LoggedIn)?.user?.phoneNumber.orEmpty())) },
    )
    // Kept as a State object rather than read with by, so only the code that reads its value
    // recomposes when it changes.
    val subscription = subscriptionState.collectAsState()
    // The content is rebuilt only when the navigator, the tabs, the source or the activation flag
    // change. Other values are fixed at that point, or they reach it through the state holders
    // above.
    val content = remember(navigator, tabs, source, isActivated) {
        // A single flow holding an empty string is passed to each of the content's string-flow
        // parameters.
        val empty = MutableStateFlow("")
        // While the internet provider's sign-in runs, the content shows the loading indicator.
        MainScreenContent(
            navigator, DetailsContentHolder.Inactive, true, !isActivated, 0L, source, onClose,
            onDialogAction, tabs.first(), tabs, persistentListOf<Any>(), TabTracker(), onClose, false,
            empty, empty, false, StateCallback(), MainPagerState(), empty, tabs.first().route, specialPages,
            empty, subscription, mutableStateOf(false), userState,
            entriesState, ispState, context, safeModeState,
        )
    }
    // The More screen lists the configuration's sub-navigation routes.
    CompositionLocalProvider(LocalSubNavigationRoutes provides secondaryMenuItems) {
    // The Scaffold sits inside the provider, so the bars and the content see secondaryMenuItems as
    // LocalSubNavigationRoutes.
    Scaffold(
        topBar = {
            // The family-mode switch and search sit on a line of their own under the header, so the header keeps the window's width.
            if (!isInPictureInPicture) Column(horizontalAlignment = Alignment.End) {
                // Drawn first so that the switch and search row comes below it, aligned to the end
                // by the column.
                header()
                Row(verticalAlignment = Alignment.CenterVertically) {
                // The family-mode switch, while the start offers it.
                if (dialogs.showSafeModeSwitch) {
                    // The switch does not change dialogs.safeModeOn here; it sends a DialogAction
                    // carrying ToggleSafeModeWarningDialog through onEvent.
                    val onSwitch = { onEvent(MainActivityEvent.DialogAction(app.activation.ToggleSafeModeWarningDialog())) }
                    // The switch is built fresh on each composition of the row and drawn by
                    // passing it the current composer.
                    app.startup.ComposableInvoker(dialogs.safeModeOn, true, onSwitch, dialogs.safeMode, 0).invoke(currentComposer, 0)
                }
                // The header's search action, while the configuration names a search service.
                if (isSearchEnabled) IconButton({ navigator.navigateTo("search", true) }, Modifier.testTag("main_search")) {
                    // The content description comes from a string resource, so accessibility
                    // services can announce the button.
                    Icon(Icons.Default.Search, stringResource(app.R.string.search), tint = colors.onBackground)
                }
                }
            }
        },
        bottomBar = {
            if (!isInPictureInPicture) {
                // Tagged main_tabs for UI tests, like main_search and grace_period_close.
                BottomNavigation(Modifier.testTag("main_tabs"), backgroundColor = colors.background) {
                    // The tab items are drawn into the BottomNavigation's RowScope, passed as
                    // this; clicks go to onTabClick, which reports the tab's route as the selected
                    // tab.
                    ScreenLambda(0, shownItems, isSelected, onTabClick, authState, navigator, context).invoke(this)
                }
            }
        },
        backgroundColor = colors.background,
    ) { padding: PaddingValues -> content.invoke(padding, currentComposer, 0) }
    }
    // Called outside the provider and the Scaffold, so it is drawn over them, in
    // picture-in-picture too.
    overlay(currentComposer, 0)
    // Shown whenever the dialog state holds a grace status. Closing by the button or by dismissing
    // sends GracePeriodNoticeClosed, and the dialog stays until the state's grace becomes null.
    dialogs.grace?.let { grace ->
        val close = { onEvent(MainActivityEvent.GracePeriodNoticeClosed) }
        // Before expiration and during the active period, the text shows the provider's name and
        // the days left; once the period has expired, it shows only the name.
        AlertDialog(
            onDismissRequest = close,
            text = {
                Text(when (grace) {
                    is GracePeriodStatus.BeforeExpiration -> stringResource(app.R.string.grace_before_expiration, grace.ispName, grace.daysLeft)
                    is GracePeriodStatus.ActiveGracePeriod -> stringResource(app.R.string.grace_active, grace.ispName, grace.daysLeft)
                    is GracePeriodStatus.ExpiredGracePeriod -> stringResource(app.R.string.grace_expired, grace.ispName)
                })
            },
            confirmButton = { TextButton(close, Modifier.testTag("grace_period_close")) { Text(stringResource(app.R.string.close)) } },
        )
    }
}

/** The activity that [this] context belongs to. */
private tailrec fun Context.findActivity(): Activity = if (this is Activity) this else (this as ContextWrapper).baseContext.findActivity()
