package app.show

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountRepository
import app.activation.ContentPlaybackHandler
import app.activation.ShowDetailCallbacks
import app.billing.StoreMediaHelper
import app.cast.CastUiState
import app.config.CoroutineDispatchers
import app.continuation.ContentLoader
import app.continuation.ContentRepositoryAdapter
import app.continuation.PlaybackSettings
import app.continuation.ProgramScheduleRepository
import app.continuation.ServiceHolder
import app.di.factory.AppComponent
import app.di.factory.BaseApplication
import app.episodes.ui.ShowDetailScreen
import app.flow.cont.UserAssetRepository
import app.flow.retry.FlowRetryFunction
import app.main.ContentNavigator
import app.page.PageViewModel
import app.preferences.PreferencesSource
import app.strings.ContentPlay
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.isFree
import cast.CastState
import datasource.AnalyticsDataSourceHelper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mobile.app.Mobile1001Activity
import refresh.RefreshTrigger
import repository.ContentRepositoryImpl

/**
 * A show's page ([page] is the CMS's show page): the show [showId] as its [PageViewModel] loads it,
 * opened on the season [seasonId] (or the season of the episode [episodeId]), playing on its own
 * when [autoPlay]. Episodes play on the player screen (through the main view model) as the
 * viewer's [plan] allows; [subscribe] opens the plans, [signIn] the sign-in, [onProviderPlay] a
 * provider's content, [onPurchaseRequired] the way to buy a content; "see all" opens through [navigator].
 */
@Composable
fun ShowDetailRoute(
    page: Page,
    showId: String,
    seasonId: String?,
    episodeId: String?,
    autoPlay: Boolean,
    isCompact: Boolean,
    navigator: ContentNavigator,
    subscribe: () -> Unit,
    onProviderPlay: (Any?) -> Unit,
    signIn: ContentPlaybackHandler,
    plan: Int,
    onPurchaseRequired: (Any?) -> Unit,
    castStateFlow: StateFlow<CastUiState>,
) {
    val context = LocalContext.current
    val application = context.applicationContext as Application
    val viewModel: PageViewModel = viewModel(
        key = "show/$showId",
        factory = showDetailViewModelFactory((application as BaseApplication).component, page, showId, seasonId, episodeId, autoPlay, isCompact, plan.isFree()),
    )
    val scope = rememberCoroutineScope()
    val isCasting = remember(castStateFlow) {
        castStateFlow.map { it.castState == CastState.CONNECTED }.stateIn(scope, SharingStarted.Eagerly, false)
    }
    ShowDetailScreen(
        viewModel,
        ShowDetailCallbacks({ signIn(false) }, subscribe),
        navigator,
        { media -> (context as? Mobile1001Activity)?.viewModel?.handleEvent(ContentPlay(media)) },
        subscribe,
        !viewModel.premiumFlow.collectAsState().value.isFree(),
        onProviderPlay,
        signIn,
        plan,
        onPurchaseRequired,
        isCasting,
    )
}

/** Builds the [PageViewModel] of the show [showId] for a viewer on the free plan or not ([isFree]) from [component] and starts its loading, once per view model. */
internal fun showDetailViewModelFactory(
    component: AppComponent,
    page: Page,
    showId: String,
    seasonId: String?,
    episodeId: String?,
    autoPlay: Boolean,
    isCompact: Boolean,
    isFree: Boolean,
): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val content = component.contentRepositoryProvider.get() as ContentRepositoryImpl
            val assets = component.userAssetRepositoryProvider.get() as UserAssetRepository
            val preferences = RefreshTrigger(
                component.createPreferencesSource().repository.store.data.map { ApplicationPreferences(it[PreferencesSource.LOCALE_CODE] ?: "en") }
            )
            val viewModel = PageViewModel(
                // An episode's page leaves the show to the episode, read first (PageViewModel.load).
                page, if (episodeId.isNullOrEmpty()) showId else "", "", episodeId.orEmpty(), autoPlay, isFree,
                AppComponent.createContentFlows(component),
                PlaybackSettings(component.createAccountContext()),
                StoreMediaHelper(), StoreMediaHelper(),
                component.flowRetryFunctionProvider.get() as FlowRetryFunction,
                preferences,
                ProgramScheduleRepository(content, assets, 0),
                ContentLoader(assets, 6),
                ContentLoader(assets, 7),
                content,
                ContentRepositoryAdapter(component.accountRepositoryProvider.get() as AccountRepository, 0),
                CoroutineDispatchers(component.contextModule.application),
                component.localAnalyticsDataSourceHelperProvider.get() as AnalyticsDataSourceHelper,
                content,
                ServiceHolder(component.createDeviceInfoProvider()),
                AppComponent.createConfigurationProvider(component),
            )
            viewModel.seasonId = seasonId.orEmpty()
            viewModel.state.value = viewModel.state.value.copy(isCompact = isCompact)
            viewModel.load()
            return viewModel as T
        }
    }
