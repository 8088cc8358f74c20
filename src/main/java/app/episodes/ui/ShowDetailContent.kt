/*
 * Builds the show detail page. ShowDetailScreen collects the view model's UI, action and ISP
 * state, wires up click handlers and events, and passes everything to ShowDetailLayout, which maps
 * show fields to the texts and slots of PlayerUtils.ContentDetailLayout. Episode clicks go through
 * a remembered OnEpisodePlayHandler, and other actions go through createActionHandler with
 * ShowActionLambda. A LaunchedEffect runs ShowDetailEffect whenever the loading flag, the refresh
 * flag, the show or refreshKey changes, and a full screen loader is added during refreshes.
 */
package app.episodes.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activation.ContentPlaybackHandler
import app.navigation2.ContentSelectionHandler
import app.activation.ShowDetailCallbacks
import app.navigation2.SubscriptionActionLambda
import app.di.factory.EventDispatcher
import app.main.ContentNavigator
import app.page.PageViewModel
import app.player.compose.PlayerUtils
import app.ui.ActionHandlerCallback
import app.util2.AppUtils
import app.ui.actions.createActionHandler
import app.ui.common.creditsText
import app.ui.common.genresText
import app.ui.common.ratingText
import app.ui.common.releaseText
import app.ui.common.subtitleText
import app.ui.components.FullScreenLoader
import app.ui.lambdas.EventCallbackLambda
import app1001.common.domain.model.Action
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.feature.contentdetail.show.ShowDetailEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds no state. It derives the subtitle, genre, credit, release and rating texts from show on
 * each composition and takes the backdrop from the BackdropClean image type; every other value
 * passes through unchanged.
 */
@Composable
fun ShowDetailLayout(
    themeMap: Map<String, Int>,
    show: Show,
    selectedSeason: Season,
    isLoading: Boolean,
    isCompact: Boolean,
    isSeasonSelected: Boolean,
    isFavorite: Boolean,
    buttonActions: List<Action>,
    hasSubscription: Boolean,
    recommendationsContainers: List<Container>,
    onClickEpisodePlay: (Episode) -> Unit,
    updateDownloadOnMobileData: () -> Unit,
    onBackClick: () -> Unit = {},
    onAction: ActionHandlerCallback,
    onSeasonSelected: (Season) -> Unit,
    onRecommendationsClick: (Container) -> Unit,
    detailCallbacks: ShowDetailCallbacks,
    onShowPageRefresh: () -> Unit,
    tabIndex: Int,
    tabs: List<ContentDetailsTabType>,
    onFirstStartWatch: (Int, PremiumContentType, MediaAsset) -> Unit,
    castStateFlow: StateFlow<Boolean>,
    isAutoPlay: Boolean,
    ispNamesList: List<String>
) {
    // The first ten arguments are positional and must follow ContentDetailLayout's parameter
    // order; the rest are named.
    PlayerUtils.ContentDetailLayout(
        detailCallbacks,
        onShowPageRefresh,
        updateDownloadOnMobileData,
        onBackClick,
        isLoading,
        isSeasonSelected,
        isFavorite,
        themeMap,
        AppUtils.findImage(show.images, Image.Type.BackdropClean),
        0f,
        title = show.title,
        subtitle = subtitleText(show),
        buttonActions = buttonActions,
        onAction = onAction,
        description = show.description,
        genres = genresText(show),
        credits = creditsText(show),
        country = show.country,
        releaseInfo = releaseText(show),
        ratingInfo = ratingText(show),
        content = {
            ShowDetailComposableLambda(
                show,
                tabs,
                hasSubscription,
                isCompact,
                recommendationsContainers,
                selectedSeason,
                isSeasonSelected,
                onSeasonSelected,
                onRecommendationsClick,
                onClickEpisodePlay,
                tabIndex,
                onAction
            ).invoke()
        },
        premiumContentType = show.premiumContentType,
        onFirstStartWatch = onFirstStartWatch,
        tabIndex = tabIndex,
        show = show,
        castStateFlow = castStateFlow,
        isAutoPlay = isAutoPlay,
        ispNamesList = ispNamesList
    )
}

/**
 * Turns the view model and the navigation callbacks into ShowDetailLayout input. It reads
 * uiState.value on each recomposition, so every state change redraws the layout.
 */
@Composable
fun ShowDetailScreen(
    viewModel: PageViewModel,
    detailCallbacks: ShowDetailCallbacks,
    navigator: ContentNavigator,
    dispatcher: EventDispatcher,
    onFreeContentPlay: SubscriptionActionLambda,
    hasSubscription: Boolean,
    onProviderPlay: ContentSelectionHandler,
    playbackHandler: ContentPlaybackHandler,
    tabIndex: Int,
    onPurchaseRequired: ContentSelectionHandler,
    castStateFlow: StateFlow<Boolean>
) {
    // Cancelled when this screen leaves composition, which ends any coroutines launched in it; it
    // is handed to createActionHandler below.
    val coroutineScope = rememberCoroutineScope()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val onEvent: (ShowDetailEvent) -> Unit = viewModel::processEvent
    val actionsState = viewModel.actionsState.collectAsStateWithLifecycle()
    // Unlike the two states above, this one keeps collecting while composed even when the
    // lifecycle is below started.
    val ispState = viewModel.ispState.collectAsState()
    val context = LocalContext.current

    // Keyed on the State object rather than its value, so the handler survives ordinary state
    // updates and still sees the latest show through uiState.value when clicked.
    val onClickEpisodePlay = remember(dispatcher, uiState, tabIndex, onFreeContentPlay, onProviderPlay, onPurchaseRequired) {
        OnEpisodePlayHandler(tabIndex, onFreeContentPlay, onProviderPlay, onPurchaseRequired, dispatcher, uiState)
    }

    // Positional arguments map in ShowDetailLayout's order up to onClickEpisodePlay and the
    // ShowEventLambda given as updateDownloadOnMobileData. onBackClick keeps its empty default.
    ShowDetailLayout(
        uiState.value.page.colorsMap,
        uiState.value.show,
        uiState.value.selectedSeason,
        uiState.value.isLoading,
        uiState.value.isCompact,
        uiState.value.isRefreshing,
        uiState.value.isFavorite,
        actionsState.value.actions,
        hasSubscription,
        uiState.value.page.containerList,
        onClickEpisodePlay,
        remember(onEvent) { ShowEventLambda(onEvent, 0) },
        onAction = createActionHandler(
            coroutineScope,
            ShowActionLambda(
                onEvent,
                playbackHandler,
                dispatcher,
                context,
                onProviderPlay,
                onFreeContentPlay,
                onPurchaseRequired,
                uiState,
                viewModel,
                ispState
            )
        ),
        onSeasonSelected = remember(onEvent) { EventCallbackLambda(onEvent, 25) },
        onRecommendationsClick = remember(navigator) { EventCallbackLambda(navigator, 26) },
        detailCallbacks = detailCallbacks,
        onShowPageRefresh = remember(onEvent) { ShowEventLambda(onEvent, 1) },
        tabIndex = tabIndex,
        tabs = uiState.value.tabs,
        onFirstStartWatch = viewModel::logFirstStartWatchEvent,
        castStateFlow = castStateFlow,
        isAutoPlay = ispState.value.isEnabled,
        ispNamesList = ispState.value.ispNames
    )

    // These keys restart the effect: a change in any of the four values cancels the running
    // ShowDetailEffect and launches a new one built in this composition.
    LaunchedEffect(
        uiState.value.isLoading,
        uiState.value.isRefreshing,
        uiState.value.show,
        uiState.value.refreshKey,
        block = ShowDetailEffect(viewModel, dispatcher, uiState)
    )

    // The loader is added alongside the layout, not in place of it, so the page stays composed
    // while refreshing.
    if (uiState.value.isRefreshing) {
        FullScreenLoader()
    }
}
