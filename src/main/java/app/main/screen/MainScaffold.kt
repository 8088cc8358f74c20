package app.main.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.window.Dialog
import app.account.ui.PopupMessage
import app.cast.CastDelegate
import app.country.Country
import app.main.MainState
import app.navigation2.countryDialogContent
import app.navigation2.mainHeaderContent
import app.player3.PlayerViewState
import app.profile.ProfileInfo
import app.state.ScreenLoaded
import java.util.Locale
import theme.AppTypography
import app.activation.ActivationEvent
import app.activation.MainViewModel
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

/**
 * The main scaffold: the app bar, the tabs that the configuration's navigation names (drawn by
 * navigation2's ScreenLambda, chosen through its NavigationAction), and the selected tab's screen with the main screen's dialogs (country, internet provider, safe mode).
 */
@Composable
fun MainScaffold(viewModel: MainViewModel, navController: NavHostController, processEvent: (Any?) -> Any?) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val configuration by viewModel.appConfiguration.collectAsState()
    val dialogs by viewModel.mainDialogState.collectAsState()
    val authState by viewModel.sessionState.collectAsState()
    val navigator = remember(navController) { ContentNavigator(navController, context) }
    val appState by viewModel._mainState.collectAsState()
    val mikaConfig = viewModel.uiState.collectAsState().value.mikaConfig
    val castDelegate = remember(context) { CastDelegate(context.findActivity()) }
    val tabs = remember(configuration) {
        configuration.topNavigationRoutes.map(CatalogItem::of).toImmutableList()
    }
    val tabsState = remember { mutableStateOf<ImmutableList<CatalogItem>>(persistentListOf()) }
    tabsState.value = tabs
    if (tabs.isEmpty()) return
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    val selectedTab = tabs.firstOrNull { it.route == currentRoute } ?: tabs.first()

    @Suppress("UNCHECKED_CAST")
    val shownTabs = remember(tabs, selectedTab) { TabListBuilder(tabsState, selectedTab).invoke() as List<CatalogItem> }
    val shownItems = remember(shownTabs) { shownTabs.toImmutableList() }
    val isSelected: (CatalogItem) -> Boolean = { tab -> tab.route == selectedTab.route }
    val onSelect: (CatalogItem) -> Unit = remember { { tab -> processEvent(MainActivityEvent.TabSelected(tab.route)) } }
    val onNavigate: (ActivationEvent) -> Unit = remember { { processEvent(MainActivityEvent.DialogDismissed) } }
    val ispState = remember { mutableStateOf(IspSubscriptionState()) }
    ispState.value = dialogs.isp
    val safeModeState = remember { mutableStateOf(SafeModeActivationState()) }
    safeModeState.value = dialogs.safeMode
    val entriesState = remember { mutableStateOf<PopupMessage?>(null) }
    val userState = remember { mutableStateOf<AuthState>(authState) }
    userState.value = authState
    val header = mainHeaderContent(
        ScreenLoaded(selectedTab.title), appState.applicationStatus, castDelegate, PlayerViewState(), MainState(selectedTab.title),
        navigator, userState, remember { mutableStateOf(ProfileInfo()) },
    )
    val content = remember(navigator, tabs) {
        val empty = MutableStateFlow("")
        MainScreenContent(
            navigator, DetailsContentHolder.Inactive, false, false, 0L, FlowSource.Loaded, { processEvent(MainActivityEvent.Retry) },
            onNavigate, tabs.first(), tabs, persistentListOf<Any>(), TabTracker(), { processEvent(MainActivityEvent.Retry) }, false,
            empty, empty, false, StateCallback(), MainPagerState(), empty, tabs.first().route, configuration.specialPagesEntries,
            empty, viewModel.subscriptionState.let { flow -> derivedStateOf { flow.value } }, mutableStateOf(false), userState,
            entriesState, ispState, context, safeModeState,
        )
    }
    Scaffold(
        topBar = { header() },
        bottomBar = {
            BottomNavigation(Modifier.testTag("main_tabs"), backgroundColor = colors.background) {
                ScreenLambda(0, shownItems, isSelected, onSelect, authState, navigator, context).invoke(this)
            }
        },
        backgroundColor = colors.background,
    ) { padding: PaddingValues -> content.invoke(padding, currentComposer, 0) }
    if (dialogs.showCountryDialog) {
        val countries = remember(mikaConfig) {
            mikaConfig.countryCodes.map { code -> Country(code, "", Locale("", code).getDisplayCountry(Locale.ENGLISH)) }
        }
        val selected = remember { mutableStateOf<Country?>(null) }
        val dismiss = { processEvent(MainActivityEvent.DialogDismissed); Unit }
        Dialog(onDismissRequest = dismiss) {
            countryDialogContent(
                rememberLazyListState(), remember(countries) { mutableStateOf(countries) }, AppTypography.holder, remember { mutableStateOf("") },
                countries, selected, { }, dismiss,
            ).invoke()
        }
    }
}

/** The activity that [this] context belongs to. */
private tailrec fun Context.findActivity(): Activity = if (this is Activity) this else (this as ContextWrapper).baseContext.findActivity()
