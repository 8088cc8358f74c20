/*
 * Assembles the app's object graph by hand. Long-lived objects sit behind provider fields, which
 * are filled either by ProviderFactory, switching on an id and a kind, or by inline
 * javax.inject.Provider lambdas. Short-lived objects come from the builder methods, which make a
 * new instance on every call and pull their dependencies from those providers through get() plus a
 * cast. The companion's static builders do the same for use cases and account helpers, given a
 * component. Field initializers run top to bottom, but a lambda body reads other fields only when
 * it runs, so only direct reads during initialization depend on declaration order.
 */
package app.di.factory

import downloads.OfflineDownloads
import app.account.AccountRepository
import app.continuation.ContentRepository
import app.mika.mapper.MikaAssetMapper
import app.account.session.UserRepository
import app.compat.ValueHolder
import app.config.AppConfig
import app.config.CoroutineDispatchers
import app.continuation.ContentFlows
import app.coroutine2.FirebaseManager
import app.flow.cont.UserAssetRepository
import app.mapper.FavoriteItemMapper
import app.mapper.TwilioSmsMapper
import app.mapper.VideoMapper
import app.media.AssetRemoteSource
import app.runtime.ExecutionContext
import app.session.AuthSession
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.analytics.AnalyticsReporter
import app.analytics.AnalyticsTracker
import app.auth.AuthRepository
import app.cms.CmsRepository
import app.continuation.AccountHelper
import app.continuation.AccountOperations
import app.continuation.ConfigurationProvider
import app.continuation.ContentFacade
import app.continuation.ContentRatingController
import app.coroutine.ApiGatewayService
import app.flow.cont.DataRepository
import app.flow.retry.FlowRetryFunction
import app.flow.retry.FlowRetryPolicy
import app.observer.ApplicationObserver
import app.preferences.GlobalAppPreferencesDataSource
import app.preferences.PreferencesSource
import app.session.SessionStore
import app.settings.SettingsStore
import app.storage.StorageManager
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import catalog.MikaDataRepository
import configuration.ConfigurationSource
import configuration.ConfigurationStore
import datasource.UserAuthDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiClientCache
import network.ApiClientConfig
import repository.GracePeriodRepository
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalAssetDaoFactory
import app1001.common.data.local.mapper.LocalAssetMapper
import catalog.CatalogRepository
import inject.Providers
import kotlinx.coroutines.Dispatchers
import loader.AssetLoader
import middleware.MiddlewareDataSource
import preferences.PreferencesStorage
import preferences.ProtoStorage
import repository.ContentRepositoryImpl
import repository.MiddlewareRepository
import settings.PreferencesUseCase
import usecase.AccountStateUseCase
import usecase.AccountUseCase
import usecase.CatalogUseCase
import usecase.ContentUseCase
import usecase.ContextModule
import usecase.MiddlewareUseCase
import usecase.PlaybackUseCase
import v4.CacheReader
import v4.CacheWriter

/**
 * Every dependency leaves its provider as Any and is cast where it is used, so a provider that
 * yields the wrong type fails only at runtime, with ClassCastException, at the first get() that
 * casts it.
 */
class AppComponent(@JvmField val contextModule: ContextModule) : ib.c_2, kb.a_2, AppInjector {
    @JvmField val self: AppComponent = this
    /**
     * Each number passed to Providers.scoped is also an id in ProviderFactory.get(), whose branch
     * for that id builds what the field's name describes: 1 to 3 the three serializer-backed
     * stores, 4 the preferences store, 7 LocalCache, 6 CacheStore, 5 CacheReader and 8
     * CacheWriter.
     */
    @JvmField val primaryStoreProvider: lb.c_2 = Providers.scoped(this, 1)
    @JvmField val secondaryStoreProvider: lb.c_2 = Providers.scoped(this, 2)
    @JvmField val tertiaryStoreProvider: lb.c_2 = Providers.scoped(this, 3)
    @JvmField val preferencesStoreProvider: lb.c_2 = Providers.scoped(this, 4)
    @JvmField val localCacheProvider: lb.c_2 = Providers.scoped(this, 7)
    @JvmField val cacheStoreProvider: lb.c_2 = Providers.scoped(this, 6)
    @JvmField val cacheReaderProvider: lb.c_2 = Providers.scoped(this, 5)
    @JvmField val cacheWriterProvider: lb.c_2 = Providers.scoped(this, 8)
    @JvmField val responseMapperProvider: lb.c_2 = Providers.scoped(this, 11)
    @JvmField val contentMapperProvider: lb.c_2 = Providers.scoped(this, 12)
    @JvmField val itemMapperProvider: lb.c_2 = Providers.scoped(this, 13)
    @JvmField val responseParserProvider: lb.c_2 = Providers.scoped(this, 14)
    @JvmField val localUserAuthDataSourceProvider: lb.c_2 = Providers.scoped(this, 15)
    /**
     * This is the same provider object as localUserAuthDataSourceProvider, not a second one, so
     * get() on either field goes through one provider.
     */
    @JvmField val cmsConfigProvider: lb.c_2 = localUserAuthDataSourceProvider
    /**
     * Declared before the two fields that wrap it because initializers run in order; placed below
     * them, it would still be null when lb.a_2.a receives it. Kind 1 with id 10 makes
     * ProviderFactory build a MiddlewareDataSource.
     */
    @JvmField val middlewareDataSourceFactory: ProviderFactory = ProviderFactory(this, 10, 1)
    @JvmField val middlewareDataSourceProvider: lb.c_2 = lb.a_2.a(middlewareDataSourceFactory)
    @JvmField val localDatabaseProvider: lb.c_2 = Providers.scoped(this, 16)
    @JvmField val localAssetMapperProvider: lb.c_2 = Providers.scoped(this, 17)
    /**
     * Built from the same factory instance as middlewareDataSourceProvider; assetLoader(),
     * middlewareRepository() and ProviderFactory id 23 read this field, while id 9 reads both
     * fields.
     */
    @JvmField val sharedMiddlewareDataSourceProvider: lb.c_2 = lb.a_2.a(middlewareDataSourceFactory)
    /**
     * Kind 1 with id 9 builds an AccountRepositoryImpl, which many builders below cast to
     * AccountRepository.
     */
    @JvmField val accountRepositoryProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 9, 1))
    /**
     * Id 0 builds a CatalogPresenter over a new CatalogUseCase and a new CatalogRepository.
     */
    @JvmField val catalogPresenterProvider: lb.c_2 = Providers.scoped(this, 0)
    @JvmField val deviceTypeProvider: lb.c_2 = Providers.scoped(this, 19)
    @JvmField val deviceInfoProvider: lb.c_2 = Providers.scoped(this, 18)
    @JvmField val appInfoProvider: lb.c_2 = Providers.scoped(this, 20)
    @JvmField val contextStorageProvider: lb.c_2 = Providers.scoped(this, 21)
    @JvmField val middlewareSessionUseCaseProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 22, 1))
    /**
     * Id 24 yields a CoroutineScope on Dispatchers.Default with a SupervisorJob, which
     * userAssetRepositoryProvider and ProviderFactory id 23 receive.
     */
    @JvmField val applicationScopeProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 24, 1))
    @JvmField val sessionManagerProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 25, 1))
    @JvmField val trackerProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 26, 1))
    /**
     * Id 23 builds ContentRepositoryImpl from the scope, session manager and tracker providers
     * declared just above, plus the shared middleware source.
     */
    @JvmField val contentRepositoryProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 23, 1))
    @JvmField val connectivityObserverProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 27, 1))
    @JvmField val localAnalyticsDataSourceHelperProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 28, 1))
    @JvmField val eventStoreProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 29, 1))
    @JvmField val eventDispatcherProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 30, 1))
    @JvmField val networkMonitorProvider: lb.c_2 = lb.a_2.a(ProviderFactory(this, 31, 1))

    /**
     * The same ContextModule as contextModule, under a second name.
     */
    @JvmField val module: ContextModule = contextModule

    /** The gateway client of the start (configuration, sessions, subscriptions), one per app. */
    @JvmField val apiGatewayServiceProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        // createAccountContext() runs each time this lambda body runs, so the account context is
        // read from localUserAuthDataSourceProvider at that moment, not at field initialization.
        ApiGatewayService(createAccountContext(), "https://api-gateway.example/")
    })
    @JvmField val authRepositoryProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        val service = apiGatewayServiceProvider.get() as ApiGatewayService
        // The preferences store's value is cast to DataStore<Preferences> here but to P1.h_2 in
        // preferencesStorage() and ProviderFactory id 23, so that object must pass both casts;
        // generic arguments are erased, so only DataStore is checked at runtime.
        val settings = SettingsStore(preferencesStoreProvider.get() as DataStore<Preferences>)
        // The MutableStateFlow starts with service.settingsHeaders as read at this moment; later
        // changes on the service reach ApiClientCache only through writes to that flow.
        AuthRepository(service, createAccountContext(), ApiClientCache(MutableStateFlow(service.settingsHeaders), ApiClientConfig(settings)))
    })
    @JvmField val configurationStoreProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        val appInfo = appInfoProvider.get() as AppInfo
        // AppInfo.version is read once, when this lambda builds the store, and handed to
        // ConfigurationSource together with the IO dispatcher.
        ConfigurationStore(ConfigurationSource(apiGatewayServiceProvider.get() as ApiGatewayService, Dispatchers.IO, appInfo.version))
    })
    /**
     * SessionStore, ContentRatingController and CmsRepository each take the account repository
     * from accountRepositoryProvider when their lambdas run.
     */
    @JvmField val sessionStoreProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        SessionStore(accountRepositoryProvider.get() as AccountRepository)
    })
    @JvmField val flowRetryPolicyProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> { FlowRetryPolicy() })
    @JvmField val flowRetryFunctionProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        FlowRetryFunction(flowRetryPolicyProvider.get() as FlowRetryPolicy)
    })
    @JvmField val contentRatingControllerProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        ContentRatingController(accountRepositoryProvider.get() as AccountRepository)
    })
    /**
     * Hands out the existing AnalyticsTracker.instance rather than constructing a tracker;
     * applicationObserverProvider does the same with ApplicationObserver.instance.
     */
    @JvmField val analyticsTrackerProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> { AnalyticsTracker.instance })
    @JvmField val analyticsReporterProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        AnalyticsReporter(contextModule.application)
    })
    @JvmField val storageManagerProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> { StorageManager(createAccountContext()) })
    @JvmField val cmsRepositoryProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        CmsRepository(accountRepositoryProvider.get() as AccountRepository)
    })
    @JvmField val applicationObserverProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> { ApplicationObserver.instance })
    @JvmField val globalAppPreferencesProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        GlobalAppPreferencesDataSource(contextModule.application)
    })

    /** The user's favourites, watch history and the catalogue's asset reads, one per app. */
    @JvmField val userAssetRepositoryProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> {
        // createAppConfig() is called three times here, giving three AppConfig objects over one
        // ConfigurationStore's source; the asset mapper also gets its own new ContentRepository,
        // and the user repository and local data source are new as well.
        UserAssetRepository(
            applicationScopeProvider.get() as CoroutineScope, Dispatchers.IO, createUserRepository(), localDataSource(),
            AssetRemoteSource(apiGatewayServiceProvider.get() as ApiGatewayService, MikaAssetMapper(createAppConfig(), createContentRepository()), createAppConfig()),
            accountRepositoryProvider.get() as AccountRepository, createAccountContext(),
            createAppConfig(),
        )
    })
    /** The device's download list (its value: the downloads, [OfflineDownloads]), one per app. */
    @JvmField val downloadsProvider: lb.c_2 = lb.a_2.a(javax.inject.Provider<Any> { ValueHolder(OfflineDownloads(contextModule.application), 10) })

    /** The device's downloads. */
    fun offlineDownloads(): OfflineDownloads = (downloadsProvider.get() as ValueHolder).value as OfflineDownloads

    /** The account calls of the signed-in user (SMS codes, passwords, favourites), over the app's configuration. */
    fun createUserRepository(): UserRepository = UserRepository(
        Dispatchers.IO, TwilioSmsMapper(), VideoMapper(), FavoriteItemMapper(),
        createAppConfig(), FirebaseManager(),
        CoroutineDispatchers(contextModule.application), createAccountContext(), AuthSession(),
    )

    /**
     * Every call builds a new AppConfig, and each reads the source of the ConfigurationStore that
     * configurationStoreProvider returns.
     */
    fun createAppConfig(): AppConfig = AppConfig((configurationStoreProvider.get() as ConfigurationStore).source)

    /** The catalogue as the user may see it: family-safe content only while the preferences' safe mode is on. */
    fun createContentRepository(): ContentRepository = object : ContentRepository {
        // Builds a new PreferencesSource on every call, so the answer reflects the store at call
        // time; any exception from safeMode() comes back as Result.failure instead of being
        // thrown.
        override suspend fun isFamilySafeOnly(): Result<Boolean> = runCatching { createPreferencesSource().safeMode() }
        override suspend fun fetchFeed(): Any? = Result.failure<Any?>(UnsupportedOperationException("the code names no feed"))
        override suspend fun fetchRecommended(contentId: String?): Any? =
            Result.failure<Any?>(UnsupportedOperationException("the code names no recommendations"))
    }

    /** A new holder of the app's download list (its value). */
    fun createMiddlewareHelper(): ValueHolder = ValueHolder(downloadsProvider.get(), 0)

    /** The signed-in user's data on the device. */
    fun createAccountContext(): UserAuthDataSource = localUserAuthDataSourceProvider.get() as UserAuthDataSource

    fun createAuthHelper(): AuthRepository = authRepositoryProvider.get() as AuthRepository

    /**
     * Each call returns the configuration store's provider value; createConfigurationProvider
     * passes it as the ConfigurationProvider's first argument.
     */
    fun createDeviceInfoProvider(): ConfigurationStore = configurationStoreProvider.get() as ConfigurationStore

    /**
     * Each call makes a new PreferencesSource and SettingsStore pair over whatever
     * preferencesStoreProvider returns; no wrapper is kept between calls.
     */
    fun createPreferencesSource(): PreferencesSource =
        PreferencesSource(SettingsStore(preferencesStoreProvider.get() as DataStore<Preferences>))

    /** The catalogue reads of the Mika CMS through the gateway. */
    fun createSearchFacade(): DataRepository = MikaDataRepository(apiGatewayServiceProvider.get() as ApiGatewayService)

    /**
     * Static builders that take the component explicitly and return a new object per call. The
     * trailing integers are passed through as given: createAccountOperations and
     * createAccountStateOperations differ only by 5 versus 7, and accountUseCase and
     * secondaryAccountUseCase only by 3 versus 5.
     */
    companion object {
        @JvmStatic
        fun newAccountHelper(component: AppComponent): AccountHelper = AccountHelper(
            GracePeriodRepository(component.createAccountContext(), component.accountRepositoryProvider.get() as AccountRepository),
            9,
        )

        @JvmStatic
        fun createAccountOperations(component: AppComponent): AccountOperations =
            AccountOperations(component.accountRepositoryProvider.get() as AccountRepository, 5)

        @JvmStatic
        fun createAccountStateOperations(component: AppComponent): AccountOperations =
            AccountOperations(component.accountRepositoryProvider.get() as AccountRepository, 7)

        // The locale lambda builds a new PreferencesSource each time it is invoked, so the locale
        // code is read at that time, not when this ConfigurationProvider is built.
        @JvmStatic
        fun createConfigurationProvider(component: AppComponent): ConfigurationProvider =
            ConfigurationProvider(component.createDeviceInfoProvider()) { component.createPreferencesSource().localeCode() }

        // createMiddlewareHelper() wraps the value of downloadsProvider, which is itself a
        // ValueHolder around OfflineDownloads, so ContentFlows gets a holder of a holder. The
        // content and user-asset repositories come from their providers.
        @JvmStatic
        fun createContentFlows(component: AppComponent): ContentFlows = ContentFlows(
            component.contentRepositoryProvider.get() as ContentRepositoryImpl,
            component.userAssetRepositoryProvider.get() as UserAssetRepository,
            component.createMiddlewareHelper(),
            1,
        )

        @JvmStatic
        fun createContentFacade(component: AppComponent): ContentFacade = ContentFacade(component.createSearchFacade(), 8)
        @JvmStatic
        fun middlewareUseCase(component: AppComponent): MiddlewareUseCase {
            // Wraps a new MiddlewareRepository; ProviderFactory id 9 builds its MiddlewareUseCase
            // the same way, with the same 3.
            return MiddlewareUseCase(component.middlewareRepository(), 3)
        }

        @JvmStatic
        fun catalogUseCase(component: AppComponent): CatalogUseCase {
            // A new CatalogRepository, and with it new ProtoStorage and PreferencesStorage
            // wrappers, on every call.
            return CatalogUseCase(component.catalogRepository())
        }

        @JvmStatic
        fun contentUseCase(component: AppComponent): ContentUseCase {
            return ContentUseCase(component.contentRepositoryProvider.get() as ContentRepositoryImpl, 2)
        }

        @JvmStatic
        fun playbackUseCase(component: AppComponent): PlaybackUseCase {
            // assetLoader() and playbackHelper() give new objects on every call; only the content
            // repository comes from a provider.
            return PlaybackUseCase(
                component.assetLoader(),
                component.contentRepositoryProvider.get() as ContentRepositoryImpl,
                component.playbackHelper(),
                1,
            )
        }

        @JvmStatic
        fun accountUseCase(component: AppComponent): AccountUseCase {
            return AccountUseCase(component.accountRepositoryProvider.get() as AccountRepository, 3)
        }

        @JvmStatic
        fun accountStateUseCase(component: AppComponent): AccountStateUseCase {
            return AccountStateUseCase(component.accountRepositoryProvider.get() as AccountRepository, 4)
        }

        @JvmStatic
        fun secondaryAccountUseCase(component: AppComponent): AccountUseCase {
            return AccountUseCase(component.accountRepositoryProvider.get() as AccountRepository, 5)
        }
    }

    /**
     * The cache reader, the cache writer and the account repository come from providers; the two
     * storage wrappers are made anew for this repository.
     */
    fun catalogRepository(): CatalogRepository {
        val dispatcher = Dispatchers.IO
        xa.i_2.X(dispatcher)
        val protoStorage = protoStorage()
        val preferencesStorage = preferencesStorage()
        val cacheReader = cacheReaderProvider.get() as CacheReader
        val cacheWriter = cacheWriterProvider.get() as CacheWriter
        val accountRepository = accountRepositoryProvider.get() as AccountRepository
        return CatalogRepository(dispatcher, protoStorage, preferencesStorage, cacheReader, cacheWriter, accountRepository)
    }

    fun preferencesUseCase(): PreferencesUseCase {
        return PreferencesUseCase(preferencesStorage())
    }

    /**
     * Passes the three stores in the positional order ProtoStorage's constructor takes: primary,
     * secondary, tertiary. Each call returns a new ProtoStorage over the providers' store objects.
     */
    fun protoStorage(): ProtoStorage {
        val dispatcher = Dispatchers.IO
        xa.i_2.X(dispatcher)
        val primaryStore = primaryStoreProvider.get() as P1.h_2
        val secondaryStore = secondaryStoreProvider.get() as P1.h_2
        val tertiaryStore = tertiaryStoreProvider.get() as P1.h_2
        return ProtoStorage(dispatcher, primaryStore, secondaryStore, tertiaryStore)
    }

    /**
     * The loader starts empty and is filled by property assignment; all three fields are set
     * before it is returned.
     */
    fun assetLoader(): AssetLoader {
        val localDataSource = localDataSource()
        val middlewareDataSource = sharedMiddlewareDataSourceProvider.get() as MiddlewareDataSource
        val accountRepository = accountRepositoryProvider.get() as AccountRepository
        val loader = AssetLoader()
        loader.localDataSource = localDataSource
        loader.middlewareDataSource = middlewareDataSource
        loader.accountRepository = accountRepository
        return loader
    }

    /**
     * The DAO is fetched anew from the database provider's value on every call and paired with the
     * mapper provider's value, giving a new LocalDataSourceImpl each time.
     */
    fun localDataSource(): LocalDataSourceImpl {
        return LocalDataSourceImpl(
            LocalModule_Companion_ProvideLocalAssetDaoFactory.provideLocalAssetDao(localDatabaseProvider.get() as LocalDatabase),
            localAssetMapperProvider.get() as LocalAssetMapper,
        )
    }

    fun playbackHelper(): ib.g_2 {
        val application = contextModule.application
        xa.i_2.X(application)
        val helper = ib.g_2(application)
        return ib.g_2(helper, 13)
    }

    /**
     * Reads sharedMiddlewareDataSourceProvider, not middlewareDataSourceProvider, together with a
     * new PreferencesStorage.
     */
    fun middlewareRepository(): MiddlewareRepository {
        return MiddlewareRepository(sharedMiddlewareDataSourceProvider.get() as MiddlewareDataSource, preferencesStorage())
    }

    /**
     * A new PreferencesStorage per call over the preferences store's object; ProviderFactory ids
     * 9, 10, 15, 22 and 23 call this too.
     */
    fun preferencesStorage(): PreferencesStorage {
        return PreferencesStorage(preferencesStoreProvider.get() as P1.h_2)
    }
}
