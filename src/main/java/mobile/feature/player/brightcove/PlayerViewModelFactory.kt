/*
 * Builds the player screen's view model by hand from the app component. create chooses by the
 * requested class, and playerViewModel fills each constructor argument from a component provider
 * or factory call, casting each provider's result to the type the constructor takes. The
 * saved-state handle comes from the creation extras, so the view model reads what the
 * ViewModelProvider put there. Any other class goes to fallback unchanged.
 */
package mobile.feature.player.brightcove

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.AccountRepository
import app.account.session.UserRepository
import app.compat.ValueHolder
import app.config.AppConfig
import app.config.CoroutineDispatchers
import app.continuation.ConfigurationProvider
import app.continuation.ContentFacade
import app.continuation.ContentFlows
import app.continuation.ContentLoader
import app.continuation.ContentRatingController
import app.continuation.ContentRepositoryAdapter
import app.continuation.PlaybackSettings
import app.continuation.ProgramScheduleRepository
import app.continuation.ServiceHolder
import app.continuation.StreamResolver
import app.coroutine2.FirebaseManager
import app.di.factory.AppComponent
import app.flow.cont.UserAssetRepository
import app.mapper.FavoriteItemMapper
import app.mapper.TwilioSmsMapper
import app.mapper.VideoMapper
import app.media.AssetRemoteSource
import app.player3.PlayerViewModel
import app.runtime.ExecutionContext
import app.session.AuthSession
import app.trailer.TrailerStreamRepository
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import configuration.ConfigurationStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network.ConnectivityObserver
import repository.ContentRepositoryImpl

/**
 * The player activity's view models: the player screen's, built from the app component with the
 * arguments the app's view-model provider gives it (ComponentProvider, index 1), its saved state
 * holding the activity's launch extras; any other view model goes to [fallback].
 */
class PlayerViewModelFactory(
    private val component: AppComponent,
    private val fallback: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked; it matches only because that branch runs when modelClass equals
     * PlayerViewModel's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        // when compares classes by equality, so a request for a subclass of PlayerViewModel goes
        // to fallback instead.
        PlayerViewModel::class.java -> playerViewModel(extras) as T
        else -> fallback.create(modelClass, extras)
    }

    /**
     * Runs on every create for PlayerViewModel, and each run builds new wrapper objects
     * (ContentFacade, StreamResolver, ContentLoader and the rest) around what the component hands
     * out.
     */
    private fun playerViewModel(extras: CreationExtras): PlayerViewModel {
        val application = component.module.application
        // The store is read once here and passed to both ConfigurationProvider and ServiceHolder,
        // so both wrap the same store object.
        val store = component.configurationStoreProvider.get() as ConfigurationStore
        // The arguments are positional and must follow PlayerViewModel's constructor order.
        // Several share a type (two ContentFacade, with 5 and 3, each over its own
        // createSearchFacade call), so a swap could still compile.
        return PlayerViewModel(
            Dispatchers.IO,
            application,
            extras.createSavedStateHandle(),
            ConfigurationProvider(store),
            PlaybackSettings(component.createAccountContext()),
            component.appInfoProvider.get() as AppInfo,
            ContentFlows(contentRepository(), userAssetRepository(), downloadsHolder(), 0),
            component.createAuthHelper(),
            component.connectivityObserverProvider.get() as ConnectivityObserver,
            ProgramScheduleRepository(contentRepository(), userAssetRepository(), 1),
            component.deviceInfoProvider.get() as DeviceInfo,
            CoroutineDispatchers(application),
            ContentFacade(component.createSearchFacade(), 5),
            StreamResolver(component.createSearchFacade(), 1),
            ContentLoader(userAssetRepository(), 4),
            ContentFacade(component.createSearchFacade(), 3),
            component.contentRatingControllerProvider.get() as ContentRatingController,
            TrailerStreamRepository(userAssetRepository(), 5),
            ContentRepositoryAdapter(accountRepository(), 0),
            ServiceHolder(store),
        )
    }

    /**
     * The provider's value is cast to AccountRepository; a provider bound to another type fails
     * here with a ClassCastException when the view model is created.
     */
    private fun accountRepository() = component.accountRepositoryProvider.get() as AccountRepository

    /**
     * Casts to the concrete ContentRepositoryImpl. Each call asks the provider again, once for
     * ContentFlows and once for ProgramScheduleRepository.
     */
    private fun contentRepository() = component.contentRepositoryProvider.get() as ContentRepositoryImpl

    /** The session's downloads: none are kept on this device yet. */
    private fun downloadsHolder() = component.createMiddlewareHelper()

    /** The signed-in user's assets (favourites, history, progress) over the account and the catalogue. */
    private fun userAssetRepository() = component.userAssetRepositoryProvider.get() as UserAssetRepository
}
