/*
 * Builds view models: each get call switches on the fixed index and constructs one view model,
 * taking its dependencies from the AppComponent and, for a few screens, from the owner's
 * SavedStateHandle. Dependencies come from three sources: provider fields whose results are cast
 * to the expected type, create factory methods on the component, and wrapper classes built inline
 * with an integer argument. Nothing is cached here, so each get call produces a new view model and
 * new wrapper objects. Constructor arguments are positional, so their order must follow each view
 * model's constructor.
 */
package app.di.factory

import kotlinx.coroutines.Dispatchers
import app.account.AccountRepository
import app.accountaction.AccountActionViewModel
import app.accountcheck.AccountCheckViewModel
import app.accountentry.AccountEntryViewModel
import app.accountlink.AccountLinkViewModel
import app.accountoverview.AccountOverviewViewModel
import app.account.AccountViewModel
import app.account.UserAccountAction
import app.continuation.MikaConfigurationProvider
import app.login.phone.PhoneLoginViewModel
import refresh.RefreshTrigger
import app.accountstate.AccountStateViewModel
import app.analytics.AnalyticsReporter
import app.analytics.AnalyticsTracker
import app.authui.AuthViewModel
import app.bridge.MiddlewareBridge
import app.cast.expanded.CastExpandedViewModel
import app.catalogui.ContentCatalogViewModel
import app.cms.CmsConfig
import app.cms.CmsRepository
import app.configuration.ConfigurationViewModel
import app.content.ContentDetailsViewModel
import app.content.ContentViewModel
import subscription.SubscriptionViewModel
import app.billing.StoreMediaHelper
import context.AppContext
import app.contentstream.ContentStreamViewModel
import app.continuation.AccountHelper
import app.continuation.AccountOperations
import app.continuation.AccountWatcher
import app.continuation.AppContextHolder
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
import app.defaults.DefaultViewModel
import app.flow.cont.UserAssetRepository
import app.flow.retry.FlowRetryFunction
import app.flow.retry.FlowRetryPolicy
import app.activation.MainViewModel
import app.middlewareui.MiddlewareViewModel
import app.player3.PlayerViewModel
import app.catalog.SearchViewModel
import app.session.SessionStore
import app.shared.SharedAction
import app.shared.SharedQuery
import app.storage.StorageManager
import app.trailer.TrailerStreamRepository
import app.epg.programlist.ProgramListViewModel
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app.config.CoroutineDispatchers
import network.ConnectivityObserver
import repository.ContentRepositoryImpl

/**
 * Creates the dependency selected by [index].
 */
class ComponentProvider(
    val component: AppComponent,
    val owner: ViewModelComponent,
    val index: Int
) : lb.c_2 {

    /**
     * index never changes after construction, so one instance always yields the same view model
     * type; an index outside 0 to 21 reaches the final branch and throws AssertionError carrying
     * that index.
     */
    override fun get(): Any = when (index) {
        // Reads owner.savedStateHandle, as do the branches for 1 and 18; the other branches never
        // touch owner.
        0 -> {
            val dispatcher = Dispatchers.IO
            xa.i_2.X(dispatcher)
            CastExpandedViewModel(
                dispatcher,
                owner.savedStateHandle,
                component.createAuthHelper(),
                AppComponent.createAccountOperations(component)
            )
        }
        // Builds the player's twenty constructor arguments in place; several share a type and
        // differ only by the integer given to their wrapper, such as the ContentFacade built with
        // 5 and the one built with 3, so swapping two of them still compiles but hands the view
        // model the wrong instance.
        1 -> {
            val dispatcher = Dispatchers.IO
            xa.i_2.X(dispatcher)
            // The same application object is passed to the view model and wrapped in
            // CoroutineDispatchers.
            val application = component.module.application
            xa.i_2.X(application)
            // contentRepositoryProvider and userAssetRepositoryProvider are each read twice, once
            // for ContentFlows and once for ProgramScheduleRepository; whether those reads return
            // one shared object depends on the providers.
            PlayerViewModel(
                dispatcher,
                application,
                owner.savedStateHandle,
                ConfigurationProvider(component.createDeviceInfoProvider()),
                PlaybackSettings(component.createAccountContext()),
                component.appInfoProvider.get() as AppInfo,
                ContentFlows(
                    component.contentRepositoryProvider.get() as ContentRepositoryImpl,
                    component.userAssetRepositoryProvider.get() as UserAssetRepository,
                    component.createMiddlewareHelper(),
                    0
                ),
                component.createAuthHelper(),
                component.connectivityObserverProvider.get() as ConnectivityObserver,
                ProgramScheduleRepository(
                    component.contentRepositoryProvider.get() as ContentRepositoryImpl,
                    component.userAssetRepositoryProvider.get() as UserAssetRepository,
                    1
                ),
                component.deviceInfoProvider.get() as DeviceInfo,
                CoroutineDispatchers(application),
                ContentFacade(component.createSearchFacade(), 5),
                StreamResolver(component.createSearchFacade(), 1),
                ContentLoader(component.userAssetRepositoryProvider.get() as UserAssetRepository, 4),
                ContentFacade(component.createSearchFacade(), 3),
                component.contentRatingControllerProvider.get() as ContentRatingController,
                TrailerStreamRepository(component.userAssetRepositoryProvider.get() as UserAssetRepository, 5),
                ContentRepositoryAdapter(component.accountRepositoryProvider.get() as AccountRepository, 0),
                ServiceHolder(component.createDeviceInfoProvider())
            )
        }
        // Takes two AccountHelper objects built with 7 then 0, the same pair and order that the
        // branch for 15 passes to AccountOverviewViewModel.
        2 -> AccountStateViewModel(
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 7),
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 0)
        )
        // The three MiddlewareBridge arguments share one type and are built the same way, each
        // around its own createMiddlewareHelper result, so only their position tells them apart.
        3 -> MiddlewareViewModel(
            SharedAction(component.createMiddlewareHelper(), 19),
            MiddlewareBridge(component.createMiddlewareHelper()),
            MiddlewareBridge(component.createMiddlewareHelper()),
            MiddlewareBridge(component.createMiddlewareHelper())
        )
        4 -> AccountActionViewModel(
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 3)
        )
        // MainViewModel takes forty arguments: the first twenty-eight are prepared as locals in
        // constructor order and the remaining twelve are built inline, so a new parameter must be
        // placed at the matching position in one of these two runs.
        5 -> {
            val dispatcher = Dispatchers.IO
            xa.i_2.X(dispatcher)
            // A provider value of the wrong type fails with ClassCastException only when this
            // branch runs, not at compile time.
            val sessionStore = component.sessionStoreProvider.get() as SessionStore
            val authHelper = component.createAuthHelper()
            val flowRetryFunction = component.flowRetryFunctionProvider.get() as FlowRetryFunction
            // sharedQuery wraps its own createAuthHelper result, separate from the authHelper
            // local above.
            val sharedQuery = SharedQuery(component.createAuthHelper())
            val serviceHolder = ServiceHolder(component.createDeviceInfoProvider())
            val configurationProvider = ConfigurationProvider(component.createDeviceInfoProvider())
            val contentLoader = ContentLoader(component.userAssetRepositoryProvider.get() as UserAssetRepository, 0)
            val trailerStreamRepository =
                TrailerStreamRepository(component.userAssetRepositoryProvider.get() as UserAssetRepository, 0)
            val application = component.module.application
            xa.i_2.X(application)
            val appContextHolder = AppContextHolder(application)
            val analyticsTracker = component.analyticsTrackerProvider.get() as AnalyticsTracker
            val analyticsReporter = component.analyticsReporterProvider.get() as AnalyticsReporter
            val playbackSettings = PlaybackSettings(component.createAccountContext())
            val storageManager = component.storageManagerProvider.get() as StorageManager
            val preferencesSource = component.createPreferencesSource()
            val contentFacade3 = ContentFacade(component.createSearchFacade(), 3)
            val cmsRepository = component.cmsRepositoryProvider.get() as CmsRepository
            val accountOperations = AppComponent.createAccountOperations(component)
            // The six ContentFacade locals are named after the integer each is built with, which
            // is the only thing that separates them as arguments of one type; keep the name and
            // the integer in step when editing.
            val contentFacade0 = ContentFacade(component.createSearchFacade(), 0)
            val streamResolver0 = StreamResolver(component.createSearchFacade(), 0)
            val contentFacade7 = ContentFacade(component.createSearchFacade(), 7)
            val contentFacade6 = ContentFacade(component.createSearchFacade(), 6)
            val contentFacade4 = ContentFacade(component.createSearchFacade(), 4)
            val contentFacade2 = ContentFacade(component.createSearchFacade(), 2)
            // Besides the createAccountOperations result, AccountOperations is built directly with
            // 2 and 4 here and with 6 inline below.
            val accountOperations2 = AccountOperations(component.accountRepositoryProvider.get() as AccountRepository, 2)
            val accountHelper6 = AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 6)
            val accountOperations4 = AccountOperations(component.accountRepositoryProvider.get() as AccountRepository, 4)
            val deviceInfo = component.deviceInfoProvider.get() as DeviceInfo
            component.createAuthHelper()
            // This MiddlewareBridge is built with no argument, unlike the branch for 3, which
            // gives each bridge a middleware helper.
            MainViewModel(
                dispatcher, sessionStore, authHelper, flowRetryFunction, sharedQuery, serviceHolder,
                configurationProvider, contentLoader, trailerStreamRepository, appContextHolder,
                analyticsTracker, analyticsReporter, playbackSettings, storageManager, preferencesSource,
                contentFacade3, cmsRepository, accountOperations, contentFacade0, streamResolver0,
                contentFacade7, contentFacade6, contentFacade4, contentFacade2, accountOperations2,
                accountHelper6, accountOperations4, deviceInfo,
                MiddlewareBridge(),
                component.flowRetryPolicyProvider.get() as FlowRetryPolicy,
                component.contentRatingControllerProvider.get() as ContentRatingController,
                AppComponent.newAccountHelper(component),
                StreamResolver(component.createSearchFacade(), 2),
                StreamResolver(component.createSearchFacade(), 3),
                AccountWatcher(component.accountRepositoryProvider.get() as AccountRepository),
                SharedAction(component.createAuthHelper(), 20),
                ContentLoader(component.userAssetRepositoryProvider.get() as UserAssetRepository, 1),
                AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 8),
                AppComponent.createContentFlows(component),
                AccountOperations(component.accountRepositoryProvider.get() as AccountRepository, 6)
            )
        }
        // The two stream resolvers are passed as 4 then 3, while the branch for 19 passes 2 then
        // 3.
        6 -> {
            val contentFacade = AppComponent.createContentFacade(component)
            val streamResolver4 = StreamResolver(component.createSearchFacade(), 4)
            val streamResolver3 = StreamResolver(component.createSearchFacade(), 3)
            val preferencesSource = component.createPreferencesSource()
            val sharedQuery = SharedQuery(component.createAuthHelper())
            val serviceHolder = ServiceHolder(component.createDeviceInfoProvider())
            val application = component.module.application
            xa.i_2.X(application)
            ContentViewModel(
                contentFacade, streamResolver4, streamResolver3, preferencesSource, sharedQuery, serviceHolder,
                application
            )
        }
        7 -> {
            // The repository is resolved, but not passed on.
            component.accountRepositoryProvider.get() as AccountRepository
            val storeMediaHelper = StoreMediaHelper()
            val users = component.createUserRepository()
            // Logout and account deletion share one users repository and differ in the
            // UserAccountAction constant; each gets its own createAuthHelper result.
            val logout = UserAccountAction(users, UserAccountAction.LOGOUT, component.createAuthHelper())
            val deleteAccount = UserAccountAction(users, UserAccountAction.DELETE_ACCOUNT, component.createAuthHelper())
            // Dispatchers appear twice: wrapped with the application in CoroutineDispatchers, and
            // as the bare IO dispatcher passed two arguments later.
            val dispatchers = CoroutineDispatchers(component.module.application)
            val accountOperations = AccountOperations(component.accountRepositoryProvider.get() as AccountRepository, 1)
            val dispatcher = Dispatchers.IO
            xa.i_2.X(dispatcher)
            AccountViewModel(
                storeMediaHelper, logout, deleteAccount, dispatchers, accountOperations,
                dispatcher,
                component.appInfoProvider.get() as AppInfo,
                component.cmsConfigProvider.get() as CmsConfig,
                component.createAuthHelper(),
                ServiceHolder(component.createDeviceInfoProvider()),
                MikaConfigurationProvider(component.createDeviceInfoProvider())
            )
        }
        // The only branch that needs no dependencies.
        8 -> DefaultViewModel()
        // Same first three arguments as the branch for 10, including the AccountHelper built with
        // 5; AccountLinkViewModel adds newAccountHelper as a fourth.
        9 -> AccountEntryViewModel(
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 5),
            AppComponent.createAccountStateOperations(component),
            ConfigurationProvider(component.createDeviceInfoProvider())
        )
        10 -> AccountLinkViewModel(
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 5),
            AppComponent.createAccountStateOperations(component),
            ConfigurationProvider(component.createDeviceInfoProvider()),
            AppComponent.newAccountHelper(component)
        )
        11 -> AccountCheckViewModel(
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 2),
            AppComponent.createAccountStateOperations(component)
        )
        // One user repository instance fills both of the first two parameters, while the two
        // ConfigurationProvider arguments are separate objects around separate device-info
        // providers.
        12 -> component.createUserRepository().let { users ->
            PhoneLoginViewModel(
                users,
                users,
                ConfigurationProvider(component.createDeviceInfoProvider()),
                RefreshTrigger(component.createPreferencesSource().values),
                ConfigurationProvider(component.createDeviceInfoProvider())
            )
        }
        13 -> AuthViewModel(
            component.createAuthHelper(),
            ServiceHolder(component.createDeviceInfoProvider()),
            AppComponent.createAccountOperations(component)
        )
        // Two TrailerStreamRepository arguments are built with 2 then 4; their order decides which
        // instance fills which parameter.
        14 -> ProgramListViewModel(
            TrailerStreamRepository(component.userAssetRepositoryProvider.get() as UserAssetRepository, 2),
            TrailerStreamRepository(component.userAssetRepositoryProvider.get() as UserAssetRepository, 4)
        )
        15 -> AccountOverviewViewModel(
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 7),
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 0),
            AppComponent.createAccountOperations(component)
        )
        // ProgramScheduleRepository built with 1, ContentRepositoryAdapter built with 0 and a
        // fresh ServiceHolder repeat the choices made for the player branch.
        16 -> SearchViewModel(
            TrailerStreamRepository(component.userAssetRepositoryProvider.get() as UserAssetRepository, 6),
            ProgramScheduleRepository(
                component.contentRepositoryProvider.get() as ContentRepositoryImpl,
                component.userAssetRepositoryProvider.get() as UserAssetRepository,
                1
            ),
            AppComponent.createContentFlows(component),
            component.createPreferencesSource(),
            ContentRepositoryAdapter(component.accountRepositoryProvider.get() as AccountRepository, 0),
            ServiceHolder(component.createDeviceInfoProvider())
        )
        // Takes one configuration object from AppComponent.createConfigurationProvider and, last,
        // a ConfigurationProvider built over device info; the two come from different factories.
        17 -> ConfigurationViewModel(
            AppComponent.createConfigurationProvider(component),
            AccountHelper(component.accountRepositoryProvider.get() as AccountRepository, 1),
            ConfigurationProvider(component.createDeviceInfoProvider())
        )
        // With 0 and 1, one of the only branches that read owner.savedStateHandle, so this view
        // model depends on the owner the provider was created with.
        18 -> ContentDetailsViewModel(
            ConfigurationProvider(component.createDeviceInfoProvider()),
            owner.savedStateHandle,
            StreamResolver(component.createSearchFacade(), 3)
        )
        // Gets its content facade from createContentFacade as the branch for 6 does, but passes
        // stream resolvers built with 2 and 3 instead of 4 and 3.
        19 -> ContentStreamViewModel(
            AppComponent.createContentFacade(component),
            SharedQuery(component.createAuthHelper()),
            StreamResolver(component.createSearchFacade(), 2),
            StreamResolver(component.createSearchFacade(), 3),
            ServiceHolder(component.createDeviceInfoProvider()),
            component.createPreferencesSource()
        )
        // The application is wrapped in AppContext here, while other branches pass it bare or
        // through AppContextHolder or CoroutineDispatchers.
        20 -> {
            val cmsConfig = component.cmsConfigProvider.get() as CmsConfig
            val streamResolver = StreamResolver(component.createSearchFacade(), 4)
            val contentFacade = ContentFacade(component.createSearchFacade(), 3)
            component.createSearchFacade()
            val storeMediaHelper = StoreMediaHelper()
            val application = component.module.application
            xa.i_2.X(application)
            SubscriptionViewModel(
                cmsConfig, streamResolver, contentFacade, storeMediaHelper, AppContext(application),
                ServiceHolder(component.createDeviceInfoProvider())
            )
        }
        // Takes ContentFacade built with 1 and then 3; the variant built with 3 also goes to the
        // player, main and subscription branches.
        21 -> ContentCatalogViewModel(
            ContentFacade(component.createSearchFacade(), 1),
            ContentFacade(component.createSearchFacade(), 3)
        )
        else -> throw AssertionError(index)
    }
}
