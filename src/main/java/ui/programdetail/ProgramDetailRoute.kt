package ui.programdetail

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountRepository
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
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import configuration.ConfigurationStore
import datasource.AnalyticsDataSourceHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import refresh.RefreshTrigger
import repository.ContentRepositoryImpl

/**
 * The programme page ([page] is the CMS's programme page) of the programme [programId] on the
 * channel [channelId] (the channel itself when no programme is named), as the programme route
 * opens it: a card tap opens [onSelect], subscribing opens [onSubscribe], signing in (to watch
 * for free or not) opens [onLogin].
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
) {
    val application = LocalContext.current.applicationContext as Application
    val contentId = programId ?: channelId
    val viewModel: ProgramDetailsViewModel = viewModel(
        key = "program/$channelId/$contentId",
        factory = programDetailsViewModelFactory((application as BaseApplication).component, page, contentId, startTime, endTime)
    )
    // ProgramDetailScreen hands its onShare to the template's subscribe button.
    ProgramDetailScreen(
        viewModel = viewModel,
        onShare = onSubscribe,
        onSelect = onSelect,
        onPlayMedia = {},
        onSubscribe = onSubscribe,
        onExternalPlay = {},
        isCastVisible = true,
        channelId = channelId.hashCode(),
        onLoginChanged = onLogin,
        onRestrictedPlay = {},
        castStateFlow = MutableStateFlow(false),
    )
}

/** Builds the [ProgramDetailsViewModel] of [contentId] from [component]. */
internal fun programDetailsViewModelFactory(
    component: AppComponent, page: Page, contentId: String, startTime: Long, endTime: Long
): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val content = component.contentRepositoryProvider.get() as ContentRepositoryImpl
        val assets = component.userAssetRepositoryProvider.get() as UserAssetRepository
        val preferences = RefreshTrigger(
            component.createPreferencesSource().repository.store.data.map { ApplicationPreferences(it[PreferencesSource.LOCALE_CODE] ?: "en") }
        )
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
        ) as T
    }
}
