/*
 * Connects the programme detail screen to the app's DI graph. The route finds the application's
 * component and builds a ProgramDetailsViewModel through a factory keyed on channel and programme.
 * It turns the cast UI state into a connected flag and hands both, with the caller's callbacks, to
 * ProgramDetailScreen. The factory takes each repository from the component, casts it to a
 * concrete type, and derives the preferences from the stored locale code.
 */
package ui.programdetail

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountRepository
import app.cast.CastUiState
import app.config.CoroutineDispatchers
import app.continuation.ContentLoader
import app.continuation.ContentRepositoryAdapter
import app.continuation.ProgramScheduleRepository
import app.continuation.ServiceHolder
import app.di.factory.AppComponent
import app.di.factory.BaseApplication
import app.flow.cont.UserAssetRepository
import app.preferences.PreferencesSource
import app.programdetails.ProgramDetailsViewModel
import app.strings.ContentPlay
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.isp.ContentProviderMetadata
import cast.CastState
import configuration.ConfigurationStore
import datasource.AnalyticsDataSourceHelper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mobile.app.Mobile1001Activity
import refresh.RefreshTrigger
import repository.ContentRepositoryImpl

/**
 * The programme page ([page] is the CMS's programme page) of the programme [programId] on the
 * channel [channelId] (the channel itself when no programme is named), as the programme route
 * opens it: a card tap opens [onSelect], subscribing opens [onSubscribe], a restricted play [onRestrictedPlay], a
 * provider's content [onExternalPlay], signing in (to watch for free or not) opens [onLogin]; playing goes to the
 * player screen through the main view model; the
 * template is told whether a Cast session is on ([castStateFlow]).
 */
@Composable
fun ProgramDetailRoute(
    page: Page,
    channelId: String,
    programId: String?,
    startTime: Long,
    endTime: Long,
    onSelect: (Asset) -> Unit,
    onSubscribe: () -> Unit,
    onLogin: (Boolean) -> Unit,
    onExternalPlay: (ContentProviderMetadata) -> Unit,
    onRestrictedPlay: (MediaAsset) -> Unit,
    castStateFlow: StateFlow<CastUiState>,
) {
    val context = LocalContext.current
    // The application context is cast to Application and then to BaseApplication, and either cast
    // throws ClassCastException for any other application class.
    val application = context.applicationContext as Application
    // The key holds both IDs: channel "c1" with programme "p9" gives "program/c1/p9", and with no
    // programme gives "program/c1/null". Each pair gets its own view model, and the factory runs
    // only when that key has none yet.
    val viewModel: ProgramDetailsViewModel = viewModel(
        key = "program/$channelId/$programId",
        factory = programDetailsViewModelFactory((application as BaseApplication).component, page, channelId, programId, startTime, endTime)
    )
    val scope = rememberCoroutineScope()
    // Keyed on castStateFlow, so the derived flow is built once per source flow and rebuilt only
    // when a new one is passed.
    val isCasting = remember(castStateFlow) {
        // Started eagerly in the composition's scope, so collection begins at once and ends when
        // the route leaves the composition. Until the first value arrives the flag reads false.
        castStateFlow.map { it.castState == CastState.CONNECTED }.stateIn(scope, SharingStarted.Eagerly, false)
    }
    // Play taps go to the hosting activity's view model as ContentPlay. Under any other context
    // the tap does nothing.
    ProgramDetailScreen(
        viewModel = viewModel,
        onShare = onSubscribe,
        onSelect = onSelect,
        onPlayMedia = { media -> (context as? Mobile1001Activity)?.viewModel?.handleEvent(ContentPlay(media)) },
        onSubscribe = onSubscribe,
        onExternalPlay = onExternalPlay,
        isCastVisible = true,
        channelId = channelId.hashCode(),
        onLoginChanged = onLogin,
        onRestrictedPlay = onRestrictedPlay,
        castStateFlow = isCasting,
    )
}

/** Builds the [ProgramDetailsViewModel] of the channel [contentId]'s programme [programId] from [component]. */
internal fun programDetailsViewModelFactory(
    component: AppComponent, page: Page, contentId: String, programId: String?, startTime: Long, endTime: Long
): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // The factory builds a ProgramDetailsViewModel whatever class is asked for and returns it as T
    // without a check.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each provider's result is cast to the concrete type the constructor takes. This one
        // content repository fills two constructor slots.
        val content = component.contentRepositoryProvider.get() as ContentRepositoryImpl
        val assets = component.userAssetRepositoryProvider.get() as UserAssetRepository
        // Preferences follow the stored locale code and fall back to "en" when none is stored.
        val preferences = RefreshTrigger(
            component.createPreferencesSource().repository.store.data.map { ApplicationPreferences(it[PreferencesSource.LOCALE_CODE] ?: "en") }
        )
        // programId is set after construction, because the constructor takes the channel ID and
        // page title but not the programme.
        return ProgramDetailsViewModel(
            page, contentId, page.title, startTime, endTime,
            ContentLoader(assets, 6),
            ProgramScheduleRepository(content, assets, 0),
            preferences,
            content,
            ContentRepositoryAdapter(component.accountRepositoryProvider.get() as AccountRepository, 0),
            component.localAnalyticsDataSourceHelperProvider.get() as AnalyticsDataSourceHelper,
            CoroutineDispatchers(component.contextModule.application),
            AppComponent.createConfigurationProvider(component),
            content,
            ServiceHolder(component.configurationStoreProvider.get() as ConfigurationStore),
        ).also { it.programId = programId } as T
    }
}
