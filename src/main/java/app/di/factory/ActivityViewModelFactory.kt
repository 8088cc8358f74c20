/*
 * Builds the launcher activity's view models by matching the requested class against a fixed list.
 * Each one is wired from the AppComponent's providers and create functions, and any class not
 * listed goes to the fallback factory with the same extras. BaseActivity installs this factory as
 * its defaultViewModelProviderFactory, wrapping the default factory as the fallback. Private
 * helpers put together the larger graphs (main, splash, subscription). The subscription view model
 * is handed a second, verification view model, and closing the first cancels the second's
 * coroutine scope.
 */
package app.di.factory

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.AccountViewModel
import app.catalog.SearchViewModel
import app.epg.programlist.ProgramListViewModel
import app.flow.cont.UserAssetRepository
import app.trailer.TrailerStreamRepository
import app.activation.MainViewModel
import app.billing.StoreMediaHelper
import app.continuation.ServiceHolder
import app.continuation.ContentLoader
import app.config.ConfigurationRepository
import app.config.LocalConfigurationSource
import app.continuation.ContentRepositoryAdapter
import app.splash.SplashViewModel
import configuration.ConfigurationStore
import app.analytics.AnalyticsReporter
import app.analytics.AnalyticsTracker
import app.bridge.MiddlewareBridge
import app.cms.CmsRepository
import app.continuation.AccountHelper
import app.continuation.AccountOperations
import app.continuation.AccountWatcher
import app.continuation.AppContextHolder
import app.continuation.ConfigurationProvider
import app.continuation.ContentFacade
import app.continuation.ContentRatingController
import app.continuation.PlaybackSettings
import app.continuation.StreamResolver
import app.flow.retry.FlowRetryFunction
import app.flow.retry.FlowRetryPolicy
import app.session.SessionStore
import app.shared.SharedAction
import app.shared.SharedQuery
import app.storage.StorageManager
import app.account.AccountRepository
import app1001.common.domain.model.device.DeviceInfo
import app.account.session.UserRepository
import app.config.AppConfig
import app.coroutine2.FirebaseManager
import app.feature.login.MagicLoginViewModel
import app.login.password.LoginViewModel
import app.login.phone.PhoneLoginViewModel
import app.otp.OtpViewModel
import app.preferences.PreferencesSource
import app1001.common.domain.model.ApplicationPreferences
import kotlinx.coroutines.flow.map
import refresh.RefreshTrigger
import app.mapper.FavoriteItemMapper
import app.mapper.TwilioSmsMapper
import app.mapper.VideoMapper
import app.session.AuthSession
import context.AppContext
import subscription.SubscriptionViewModel
import app.subscription.ui.ActiveSubscriptions
import app.subscription.ui.FlowPredicate
import app.subscription.ui.LatestSubscriptions
import app.ui.compose.ConfigEndpoints
import app.ui.compose.ScopedInstance
import app.ui.compose.SubscriptionViewModel2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel

/**
 * The view models of the launcher activity (the main one, the splash's, the sign-ins', the code entry's, the account screen's, the settings', the language selection's, the on-boarding's and the subscription screens'),
 * built from the app component; any other view model goes to [fallback].
 */
class ActivityViewModelFactory(
    private val component: AppComponent,
    private val fallback: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    /**
     * The when compares Class objects by equality, so a subclass of a listed view model is not
     * matched and falls through to fallback. Each cast to T relies on its branch building exactly
     * the class it matched. For the ComponentProvider branches, that depends on the case number
     * producing that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        // Every request builds a new MainViewModel and calls every create function and provider
        // again; nothing here caches it.
        MainViewModel::class.java -> mainViewModel() as T
        SplashViewModel::class.java -> splashViewModel() as T
        // Each branch calls component.createAuthHelper() on its own, so sharing across view models
        // depends on what that function returns.
        LoginViewModel::class.java -> LoginViewModel(component.createAuthHelper(), userRepository()) as T
        // createAuthHelper() appears twice, as two separate calls for two constructor slots. The
        // provider's value is cast to SessionStore, and any other type throws ClassCastException
        // at creation.
        OtpViewModel::class.java -> OtpViewModel(
            component.createAuthHelper(), component.sessionStoreProvider.get() as SessionStore,
            AppComponent.createConfigurationProvider(component), component.createAuthHelper(),
        ) as T
        // One UserRepository fills both of the first two parameters. createConfigurationProvider
        // is called twice, once for each of its two slots.
        PhoneLoginViewModel::class.java -> userRepository().let {
            PhoneLoginViewModel(it, it, AppComponent.createConfigurationProvider(component), refreshTrigger(), AppComponent.createConfigurationProvider(component))
        } as T
        // Built as the app's view-model provider builds them (its cases 7, 16 and 14); none reads the saved state.
        AccountViewModel::class.java -> ComponentProvider(component, ViewModelComponent(SavedStateHandle()), 7).get() as T
        // As with the account case, the SavedStateHandle comes from a new empty
        // ViewModelComponent, not from extras.
        SearchViewModel::class.java -> ComponentProvider(component, ViewModelComponent(SavedStateHandle()), 16).get() as T
        ProgramListViewModel::class.java -> ComponentProvider(component, ViewModelComponent(SavedStateHandle()), 14).get() as T
        // This builds the subscription.SubscriptionViewModel imported above, together with its
        // purchase verification.
        SubscriptionViewModel::class.java -> subscriptionViewModel() as T
        MagicLoginViewModel::class.java -> MagicLoginViewModel(component.createAuthHelper()) as T
        // Only the auth helper's authState is passed on, not the helper itself.
        profile.ProfileViewModel::class.java -> profile.ProfileViewModel(component.createAuthHelper().authState) as T
        downloads.DownloadsViewModel::class.java -> downloads.DownloadsViewModel(component.offlineDownloads()) as T
        app.voucher.VoucherViewModel::class.java -> app.voucher.VoucherViewModel(userRepository()) as T
        createpassword.CreatePasswordViewModel::class.java -> createpassword.CreatePasswordViewModel(userRepository()) as T
        // This managesubscription class is matched by its qualified name and is separate from the
        // imported subscription.SubscriptionViewModel. It gets the same ActiveSubscriptions and
        // LatestSubscriptions pairing that FlowPredicate gets below.
        managesubscription.SubscriptionViewModel::class.java -> managesubscription.SubscriptionViewModel(
            ActiveSubscriptions(ContentFacade(component.createSearchFacade(), 1)), LatestSubscriptions(userRepository()),
        ) as T
        // The version string is read once, when the view model is created.
        app1001.common.feature.more_screen.SettingsViewModel::class.java -> app1001.common.feature.more_screen.SettingsViewModel(appVersion()) as T
        // The first lambda fetches the app configuration each time it is invoked, not at creation.
        // The trailing lambda calls restartApp.
        m9.g_2::class.java -> m9.g_2(
            { AppComponent.createConfigurationProvider(component).fetchAppConfiguration() },
            component.createPreferencesSource(),
        ) { restartApp() } as T
        // The pages are built inside the lambda, so the configuration is fetched when the view
        // model calls it, not while the factory runs.
        app.ui.onboarding.OnBoardingViewModel::class.java -> app.ui.onboarding.OnBoardingViewModel {
            app.ui.onboarding.onBoardingPages(AppComponent.createConfigurationProvider(component).fetchAppConfiguration())
        } as T
        // FlowPredicate is wired exactly like managesubscription.SubscriptionViewModel, with its
        // own new instances.
        FlowPredicate::class.java -> FlowPredicate(ActiveSubscriptions(ContentFacade(component.createSearchFacade(), 1)), LatestSubscriptions(userRepository())) as T
        else -> fallback.create(modelClass, extras)
    }

    /** Restarts the app: its launcher activity starts anew in a new task, in place of the current one. */
    private fun restartApp() {
        // The application context is used, so the restart does not depend on any activity still
        // being alive.
        val application = component.contextModule.application
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and then
        // the restart does nothing.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName) ?: return
        // makeRestartActivityTask sets FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK. This
        // lets the application context start the activity, and it clears the existing task.
        application.startActivity(android.content.Intent.makeRestartActivityTask(launch.component))
    }

    /** The app's version name, as the package manager gives it ("" when it has none). */
    private fun appVersion(): String = component.contextModule.application.let {
        // The flag 0 asks for no extra package data. The app's own package name is always
        // installed, so NameNotFoundException is not expected here.
        it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
    }

    /**
     * The provider is queried on every call, and a value that is not an AccountRepository throws
     * ClassCastException.
     */
    private fun accountRepository() = component.accountRepositoryProvider.get() as AccountRepository

    /**
     * The subscription screen's: the plans the configuration offers, the user's subscription, the store's payment status,
     * and the server's verification of what the store reports (over the same store connection), cleared with it.
     */
    private fun subscriptionViewModel(): SubscriptionViewModel = SubscriptionViewModel(
        component.createAccountContext(),
        StreamResolver(component.createSearchFacade(), 1),
        ContentFacade(component.createSearchFacade(), 1),
        StoreMediaHelper(),
        AppContext(component.contextModule.application),
        ServiceHolder(component.configurationStoreProvider.get() as ConfigurationStore),
        userRepository(),
    ).also { plans ->
        val verification = SubscriptionViewModel2(
            plans.ispStateStore, accountRepository(), StreamResolver(component.createSearchFacade(), 4),
            ActiveSubscriptions(ContentFacade(component.createSearchFacade(), 1)), LatestSubscriptions(userRepository()),
            ConfigEndpoints(ScopedInstance { AppComponent.createConfigurationProvider(component) }),
        )
        // The verification view model needs plans.ispStateStore, so it can only be built in also,
        // after plans exists, and then attached back.
        plans.purchaseVerification = verification
        // The verification view model is made directly and never stored in a ViewModelStore, so
        // nothing else clears it. The closeable cancels its viewModelScope when plans is cleared.
        plans.addCloseable { verification.viewModelScope.cancel() }
    }

    /** The account calls of the signed-in user (SMS codes, passwords, favourites), over the app's configuration. */
    private fun userRepository(): UserRepository = component.createUserRepository()

    /** The user's preferences as the settings store holds them. */
    private fun refreshTrigger(): RefreshTrigger = RefreshTrigger(
        component.createPreferencesSource().repository.store.data.map { ApplicationPreferences(it[PreferencesSource.LOCALE_CODE] ?: "en") }
    )

    /**
     * Builds the splash's view model over a single configuration store.
     */
    private fun splashViewModel(): SplashViewModel {
        // One store instance is fetched and reused, so SplashViewModel and the local configuration
        // source (store.source) read the same store.
        val store = component.configurationStoreProvider.get() as ConfigurationStore
        // ContentRepositoryAdapter's 0 and the other wrappers' integers pick among behaviours of
        // the same class, so the numbers must match what each constructor slot expects.
        return SplashViewModel(
            store,
            ConfigurationRepository(LocalConfigurationSource(store.source)),
            ContentRepositoryAdapter(accountRepository(), 0),
        )
    }

    /**
     * Builds the main view model's whole dependency graph anew on each call.
     */
    private fun mainViewModel(): MainViewModel {
        // Dispatchers.IO is passed as the view model's first argument.
        val dispatcher = Dispatchers.IO
        val application = component.contextModule.application
        // The arguments are positional. Several share a type and differ only by an integer, such
        // as ContentFacade with 3, 0, 7, 6, 4 and 2, or AccountOperations with 2, 4 and 6.
        // Swapping two of them still compiles but wires the wrong behaviour.
        return MainViewModel(
            dispatcher,
            component.sessionStoreProvider.get() as SessionStore,
            component.createAuthHelper(),
            component.flowRetryFunctionProvider.get() as FlowRetryFunction,
            SharedQuery(component.createAuthHelper()),
            ServiceHolder(component.createDeviceInfoProvider()),
            AppComponent.createConfigurationProvider(component),
            ContentLoader(component.userAssetRepositoryProvider.get() as UserAssetRepository, 0),
            TrailerStreamRepository(component.userAssetRepositoryProvider.get() as UserAssetRepository, 0),
            AppContextHolder(application),
            component.analyticsTrackerProvider.get() as AnalyticsTracker,
            component.analyticsReporterProvider.get() as AnalyticsReporter,
            PlaybackSettings(component.createAccountContext()),
            component.storageManagerProvider.get() as StorageManager,
            component.createPreferencesSource(),
            ContentFacade(component.createSearchFacade(), 3),
            component.cmsRepositoryProvider.get() as CmsRepository,
            AppComponent.createAccountOperations(component),
            ContentFacade(component.createSearchFacade(), 0),
            StreamResolver(component.createSearchFacade(), 0),
            ContentFacade(component.createSearchFacade(), 7),
            ContentFacade(component.createSearchFacade(), 6),
            ContentFacade(component.createSearchFacade(), 4),
            ContentFacade(component.createSearchFacade(), 2),
            AccountOperations(accountRepository(), 2),
            AccountHelper(accountRepository(), 6),
            AccountOperations(accountRepository(), 4),
            component.deviceInfoProvider.get() as DeviceInfo,
            MiddlewareBridge(),
            component.flowRetryPolicyProvider.get() as FlowRetryPolicy,
            component.contentRatingControllerProvider.get() as ContentRatingController,
            AppComponent.newAccountHelper(component),
            StreamResolver(component.createSearchFacade(), 2),
            StreamResolver(component.createSearchFacade(), 3),
            AccountWatcher(accountRepository()),
            SharedAction(component.createAuthHelper(), 20),
            ContentLoader(component.userAssetRepositoryProvider.get() as UserAssetRepository, 1),
            AccountHelper(accountRepository(), 8),
            AppComponent.createContentFlows(component),
            AccountOperations(accountRepository(), 6),
        )
    }
}
