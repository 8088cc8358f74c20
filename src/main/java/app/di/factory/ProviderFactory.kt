/*
 * Builds one object per call, chosen by two integers. Kind 0 selects the assisted-factory table,
 * and any other kind selects the component's binding table. get() keeps no state and constructs
 * afresh on every call. A binding's dependencies are read back from the AppComponent's provider
 * fields and builder methods, so building one id can trigger get() on other providers; for
 * example, id 8 asks cacheReaderProvider for the reader its CacheWriter wraps. An id outside a
 * table throws AssertionError carrying that id.
 */
package app.di.factory

import app.account.AccountRepository
import analytics.EventDispatcher
import analytics.EventStore
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.webkit.WebSettings
import app1001.common.data.local.datasource.LocalAnalyticsDataSourceHelperImpl
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalDatabaseFactory
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import callback.IndexedCallback
import config.ConfigReader
import content.ContentDataSource
import defaults.PrimaryStoreDefaults
import defaults.SecondaryStoreDefaults
import defaults.TertiaryStoreDefaults
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import datasource.UserAuthDataSource
import mapper.ContentMapper
import mapper.ItemMapper
import mapper.ResponseMapper
import middleware.MiddlewareDataSource
import network.ConnectivityObserver
import network.NetworkMonitor
import parser.ResponseParser
import preferences.PreferencesAccessor
import presentation.CatalogPresenter
import repository.AccountRepositoryImpl
import repository.ContentRepositoryImpl
import serialization.PrimaryStoreSerializer
import serialization.SecondaryStoreSerializer
import serialization.TertiaryStoreSerializer
import session.SessionManager
import storage.ContextStorage
import tracking.Tracker
import usecase.AccountUseCase
import usecase.MiddlewareSessionUseCase
import usecase.MiddlewareUseCase
import v4.CacheReader
import v4.CacheStore
import v4.CacheWriter
import v4.LocalCache

/**
 * component is the only source of dependencies for every branch. kind is only compared with 0, so
 * any non-zero kind reaches the binding table, and every ProviderFactory that AppComponent creates
 * passes 1.
 */
class ProviderFactory(
    @JvmField val component: AppComponent,
    @JvmField val id: Int,
    @JvmField val kind: Int,
) : lb.c_2 {

    override fun get(): Any {
        when (kind) {
            // Kind 0 builds the assisted factories, every other kind builds the component's bindings.
            0 -> {
                return when (id) {
                    0 -> FirstAssistedFactory(this)
                    1 -> SecondAssistedFactory(this)
                    2 -> ThirdAssistedFactory(this)
                    3 -> FourthAssistedFactory(this)
                    4 -> FifthAssistedFactory(this)
                    5 -> SixthAssistedFactory(this)
                    // Id 6 is the one kind-0 entry that is not an assisted factory and does not
                    // receive this ProviderFactory: it returns a new IndexedCallback(8).
                    6 -> IndexedCallback(8)
                    7 -> SeventhAssistedFactory(this)
                    else -> throw AssertionError(id)
                }
            }
            else -> {
                val component = component
                return when (id) {
                    // Each build of the presenter makes a new CatalogUseCase and, through it, a
                    // new CatalogRepository.
                    0 -> CatalogPresenter(AppComponent.catalogUseCase(component))
                    1 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        val dispatcher = Dispatchers.IO
                        xa.i_2.X(dispatcher)
                        // Ids 1, 2 and 3 are built the same way and differ only in serializer,
                        // defaults object and the integer given to R1.a_2. Each store gets its own
                        // IO scope with a SupervisorJob, so a failing child job does not cancel
                        // that scope or its other children.
                        P1.i_2.a(
                            PrimaryStoreSerializer,
                            Q1.a_2(0, PrimaryStoreDefaults.corruptionFallback),
                            CoroutineScope(dispatcher + SupervisorJob()),
                            R1.a_2(application, 1),
                        )
                    }
                    2 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        val dispatcher = Dispatchers.IO
                        xa.i_2.X(dispatcher)
                        P1.i_2.a(
                            SecondaryStoreSerializer,
                            Q1.a_2(0, SecondaryStoreDefaults.corruptionFallback),
                            CoroutineScope(dispatcher + SupervisorJob()),
                            R1.a_2(application, 2),
                        )
                    }
                    3 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        val dispatcher = Dispatchers.IO
                        xa.i_2.X(dispatcher)
                        P1.i_2.a(
                            TertiaryStoreSerializer,
                            Q1.a_2(0, TertiaryStoreDefaults.corruptionFallback),
                            CoroutineScope(dispatcher + SupervisorJob()),
                            R1.a_2(application, 3),
                        )
                    }
                    // Id 4 is assembled step by step: the migrations list goes into initTasks
                    // through P1.d_2, and the store is built from the file producer, serializer,
                    // init tasks, corruption handler and scope. That store is then passed to
                    // T1.d_2, whose result is returned. AppComponent casts this value both to
                    // DataStore<Preferences> and to P1.h_2.
                    4 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        val dispatcher = Dispatchers.IO
                        xa.i_2.X(dispatcher)
                        val corruptionHandler = Q1.a_2(0, TertiaryStoreDefaults.preferencesFallback)
                        val keysToMigrate = S1.k_2.a
                        val migrationFilter = S1.j_2(keysToMigrate, null)
                        val migrationCheck = E9.G_2(3, 1, null)
                        val migrations = listOf(R1.d_2(application, R1.e_2.a, migrationFilter, migrationCheck))
                        val scope = CoroutineScope(dispatcher + SupervisorJob())
                        val produceFile = R1.a_2(application, 4)
                        val serializer = T1.j_2.a
                        val fileProducer = Gf.p(produceFile, 5)
                        val initTasks = listOf(P1.d_2(migrations, null))
                        val store = P1.H_2(fileProducer, serializer, initTasks, corruptionHandler, scope)
                        T1.d_2(store)
                    }
                    // The cache bindings chain through the component's providers: CacheReader
                    // reads cacheStoreProvider, CacheStore (id 6) reads localCacheProvider, and
                    // CacheWriter (id 8) reads cacheReaderProvider, so asking for a writer can
                    // build all four.
                    5 -> {
                        val cacheStore = component.cacheStoreProvider.get() as CacheStore
                        CacheReader(cacheStore)
                    }
                    6 -> {
                        val localCache = component.localCacheProvider.get() as LocalCache
                        CacheStore(localCache)
                    }
                    7 -> LocalCache()
                    8 -> {
                        val cacheReader = component.cacheReaderProvider.get() as CacheReader
                        CacheWriter(cacheReader)
                    }
                    // Reads both middleware fields, which AppComponent builds from one
                    // ProviderFactory with id 10, plus new local-data, preferences and
                    // middleware-repository objects.
                    9 -> {
                        val middlewareDataSource = component.middlewareDataSourceProvider.get() as MiddlewareDataSource
                        val localUserAuthDataSource =
                            component.localUserAuthDataSourceProvider.get() as UserAuthDataSource
                        val localDataSource: LocalDataSourceImpl = component.localDataSource()
                        val sharedMiddlewareDataSource =
                            component.sharedMiddlewareDataSourceProvider.get() as MiddlewareDataSource
                        val preferencesStorage = component.preferencesStorage()
                        val middlewareRepository = component.middlewareRepository()
                        val middlewareUseCase = MiddlewareUseCase(middlewareRepository, 3)
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        // authState is read from the AuthRepository once, while this repository is
                        // built, and passed on as is.
                        AccountRepositoryImpl(
                            middlewareDataSource,
                            localUserAuthDataSource,
                            localDataSource,
                            sharedMiddlewareDataSource,
                            preferencesStorage,
                            middlewareUseCase,
                            application,
                            (component.authRepositoryProvider.get() as app.auth.AuthRepository).authState,
                        )
                    }
                    // Every build makes new ProtoStorage and PreferencesStorage wrappers and a new
                    // IndexedCallback(15), while the mappers, the parser and the account context
                    // come from providers.
                    10 -> {
                        val dispatcher = Dispatchers.IO
                        xa.i_2.X(dispatcher)
                        val responseMapper = component.responseMapperProvider.get() as ResponseMapper
                        val contentMapper = component.contentMapperProvider.get() as ContentMapper
                        val itemMapper = component.itemMapperProvider.get() as ItemMapper
                        val protoStorage = component.protoStorage()
                        val responseParser = component.responseParserProvider.get() as ResponseParser
                        val preferencesStorage = component.preferencesStorage()
                        val localUserAuthDataSource =
                            component.localUserAuthDataSourceProvider.get() as UserAuthDataSource
                        component.preferencesStorage()
                        val callback = IndexedCallback(15)
                        MiddlewareDataSource(
                            dispatcher,
                            responseMapper,
                            contentMapper,
                            itemMapper,
                            protoStorage,
                            responseParser,
                            preferencesStorage,
                            localUserAuthDataSource,
                            callback,
                        )
                    }
                    11 -> ResponseMapper()
                    12 -> ContentMapper()
                    13 -> ItemMapper()
                    14 -> ResponseParser()
                    // Each build pairs the application with a new PreferencesStorage.
                    15 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        val preferencesStorage = component.preferencesStorage()
                        LocalUserAuthDataSourceImpl(application, preferencesStorage)
                    }
                    16 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        LocalModule_Companion_ProvideLocalDatabaseFactory.provideLocalDatabase(application)
                    }
                    17 -> LocalAssetMapper()
                    // Assembles DeviceInfo from Build constants, the secure ANDROID_ID, the
                    // display size and the WebView user agent; the device type is read from
                    // deviceTypeProvider.
                    18 -> {
                        val context: Context = component.contextModule.application
                        xa.i_2.X(context)
                        val type = component.deviceTypeProvider.get() as DeviceType
                        val manufacturer: String = Build.MANUFACTURER
                        val model: String = Build.MODEL
                        val release: String = Build.VERSION.RELEASE
                        // SDK_INT as decimal text, e.g. 34 becomes "34".
                        val sdkVersion = Build.VERSION.SDK_INT.toString()
                        val androidId: String = Settings.Secure.getString(context.contentResolver, "android_id")
                        val bytes = androidId.toByteArray(Charsets.UTF_8)
                        // nameUUIDFromBytes makes a name-based (type 3) UUID, so the same
                        // ANDROID_ID always maps to the same deviceId; the raw ID is read again
                        // and kept alongside it.
                        val deviceId = UUID.nameUUIDFromBytes(bytes).toString()
                        val rawAndroidId: String = Settings.Secure.getString(context.contentResolver, "android_id")
                        // Only DeviceType.Tv gives "androidtv"; every other type gives "android".
                        val platform = when (type) {
                            DeviceType.Tv -> "androidtv"
                            else -> "android"
                        }
                        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                        // Width first, then height, in pixels, e.g. 1080 by 2400 gives
                        // "1080x2400", taken from the display metrics at build time.
                        val resolution = "" + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels
                        // getDefaultUserAgent can throw; runCatching turns any exception into
                        // null, and the agent then falls back to "non".
                        val userAgent = runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
                        val agent = userAgent ?: "non"
                        val brand: String = Build.BRAND
                        // Positional arguments: the literal "Android" is third, and rawAndroidId
                        // follows the hashed deviceId, so this order must match DeviceInfo's
                        // constructor.
                        DeviceInfo(
                            manufacturer,
                            model,
                            "Android",
                            release,
                            sdkVersion,
                            deviceId,
                            rawAndroidId,
                            platform,
                            type,
                            resolution,
                            agent,
                            brand,
                        )
                    }
                    19 -> {
                        val context: Context = component.contextModule.application
                        xa.i_2.X(context)
                        // The type comes from a packaged string resource rather than from anything
                        // the code probes at runtime, and fromString turns it into a DeviceType.
                        val typeName: String = context.getString(2131951904)
                        val deviceType = DeviceType.Companion.fromString(typeName)
                        xa.i_2.X(deviceType)
                        deviceType
                    }
                    20 -> {
                        val context: Context = component.contextModule.application
                        xa.i_2.X(context)
                        val appName: String = context.getString(2131951677)
                        // Looks up the app's own package with flags 0; a null versionName turns
                        // the version into "unknown".
                        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        val version = versionName ?: "unknown"
                        val packageName: String = context.packageName
                        AppInfo(appName, version, packageName)
                    }
                    21 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        ContextStorage(application)
                    }
                    // Builds its own MiddlewareDataSource inline, with the same arguments as id
                    // 10, instead of reading either middleware field, so the session use case
                    // never shares that instance with the account or content repositories.
                    22 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        val dispatcher = Dispatchers.IO
                        xa.i_2.X(dispatcher)
                        val responseMapper = component.responseMapperProvider.get() as ResponseMapper
                        val contentMapper = component.contentMapperProvider.get() as ContentMapper
                        val itemMapper = component.itemMapperProvider.get() as ItemMapper
                        val protoStorage = component.protoStorage()
                        val responseParser = component.responseParserProvider.get() as ResponseParser
                        val preferencesStorage = component.preferencesStorage()
                        val localUserAuthDataSource =
                            component.localUserAuthDataSourceProvider.get() as UserAuthDataSource
                        component.preferencesStorage()
                        val callback = IndexedCallback(15)
                        val middlewareDataSource = MiddlewareDataSource(
                            dispatcher,
                            responseMapper,
                            contentMapper,
                            itemMapper,
                            protoStorage,
                            responseParser,
                            preferencesStorage,
                            localUserAuthDataSource,
                            callback,
                        )
                        MiddlewareSessionUseCase(application, middlewareDataSource)
                    }
                    23 -> {
                        // The application scope and the shared middleware source come from
                        // providers, while the ContentDataSource is built inline; its config
                        // reader sits on a PreferencesAccessor over the preferences store.
                        val scope = component.applicationScopeProvider.get() as CoroutineScope
                        val dispatcher = Dispatchers.IO
                        xa.i_2.X(dispatcher)
                        val middlewareDataSource =
                            component.sharedMiddlewareDataSourceProvider.get() as MiddlewareDataSource
                        val localDataSource: LocalDataSourceImpl = component.localDataSource()
                        val preferencesStore = component.preferencesStoreProvider.get() as P1.h_2
                        val preferencesAccessor = PreferencesAccessor(preferencesStore)
                        val configReader = ConfigReader(preferencesAccessor)
                        val preferencesStorage = component.preferencesStorage()
                        val sessionManager = component.sessionManagerProvider.get() as SessionManager
                        val tracker = component.trackerProvider.get() as Tracker
                        val localUserAuthDataSource =
                            component.localUserAuthDataSourceProvider.get() as UserAuthDataSource
                        // protoStorage() is called again at the repository step, so
                        // ContentDataSource and ContentRepositoryImpl each get their own
                        // ProtoStorage object over the same provider stores.
                        val protoStorage = component.protoStorage()
                        component.preferencesStorage()
                        val callback = IndexedCallback(15)
                        val contentDataSource = ContentDataSource(
                            dispatcher,
                            configReader,
                            preferencesStorage,
                            sessionManager,
                            tracker,
                            localUserAuthDataSource,
                            protoStorage,
                            callback,
                        )
                        val accountRepository = component.accountRepositoryProvider.get() as AccountRepository
                        // The account context provider is read a second time for the repository;
                        // both reads go through the same provider field.
                        val userAuthDataSource =
                            component.localUserAuthDataSourceProvider.get() as UserAuthDataSource
                        val storage = component.protoStorage()
                        ContentRepositoryImpl(
                            scope,
                            dispatcher,
                            middlewareDataSource,
                            localDataSource,
                            contentDataSource,
                            accountRepository,
                            userAuthDataSource,
                            storage,
                        )
                    }
                    24 -> {
                        // Uses the Default dispatcher, not IO, with a SupervisorJob, so one failed
                        // child coroutine does not cancel this scope or its siblings.
                        val dispatcher = Dispatchers.Default
                        xa.i_2.X(dispatcher)
                        CoroutineScope(SupervisorJob() + dispatcher)
                    }
                    25 -> {
                        // Each build makes a new ProtoStorage and an AccountUseCase with 2 over
                        // the provider's account repository.
                        val protoStorage = component.protoStorage()
                        val accountRepository = component.accountRepositoryProvider.get() as AccountRepository
                        val accountUseCase = AccountUseCase(accountRepository, 2)
                        SessionManager(protoStorage, accountUseCase)
                    }
                    26 -> Tracker()
                    27 -> {
                        val context: Context = component.contextModule.application
                        xa.i_2.X(context)
                        // "connectivity" is the Context.CONNECTIVITY_SERVICE name. Ids 27 and 31
                        // each wrap the ConnectivityManager it returns, one in a
                        // ConnectivityObserver and the other in a NetworkMonitor.
                        val manager = context.getSystemService("connectivity") as ConnectivityManager
                        ConnectivityObserver(manager)
                    }
                    28 -> {
                        val application = component.contextModule.application
                        xa.i_2.X(application)
                        LocalAnalyticsDataSourceHelperImpl(application)
                    }
                    29 -> EventStore()
                    30 -> EventDispatcher()
                    31 -> {
                        val context: Context = component.contextModule.application
                        xa.i_2.X(context)
                        val manager = context.getSystemService("connectivity") as ConnectivityManager
                        NetworkMonitor(manager)
                    }
                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
