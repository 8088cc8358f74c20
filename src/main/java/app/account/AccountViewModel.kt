/*
 * Drives an account screen. It merges session, auth, service configuration and subscription data
 * into one AccountUiState flow, keeps a separate LoadingState flow for logout and deletion
 * progress, and runs a millisecond countdown. The init block wires collectors on viewModelScope,
 * and each one patches its own fields of _uiState through update, so they never overwrite each
 * other. UI events arrive through onEvent, which launches logout, account deletion or the
 * countdown. The results of logout and deletion are pushed out as one-shot effects with
 * sendEffect.
 */
package app.account

import app.analytics.AnalyticsTracker
import app.analytics.TrackingEventBuilder
import datasource.UserAuthDataSource
import app.billing.StoreMediaHelper
import app.continuation.AccountOperations
import app.account.UserAccountAction
import app.auth.AuthRepository
import app.continuation.MikaConfigurationProvider
import app.continuation.ServiceHolder
import app.config.CoroutineDispatchers
import app.session.LoggedOut
import app.ui.date.MovieFlow
import app.ui.common.getAnalyticsTracker
import app.ui.common.logError
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.device.AppInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountViewModel(
    storeMediaHelper: StoreMediaHelper,
    private val localSource: UserAccountAction,
    private val remoteSource: UserAccountAction,
    private val sessionManager: CoroutineDispatchers,
    private val subscriptionSource: AccountOperations,
    private val ioDispatcher: CoroutineDispatcher,
    appInfo: AppInfo,
    localUserAuthDataSource: UserAuthDataSource,
    contentRepositoryAdapter: AuthRepository,
    serviceHolder: ServiceHolder,
    private val config: MikaConfigurationProvider,
) : MovieFlow() {

    /**
     * Tracks the progress of logout and deletion only; subscription loading is tracked in
     * AccountUiState.isLoading instead.
     */
    private val _uiLoadingState = MutableStateFlow(LoadingState())

    val uiState: StateFlow<AccountUiState>
        get() = _uiState

    val state = _uiLoadingState.asStateFlow()
    /**
     * Holds the remaining countdown in milliseconds; 0 means idle, which is the value
     * StartCountdownEvent checks before loading 3000.
     */
    private val _countDown = MutableStateFlow(0)
    private val _isCounterRunning = MutableStateFlow(false)
    /**
     * Kept so that a new StartCountdownEvent cancels the running countdown before launching
     * another, which leaves one ticker at a time.
     */
    private var countDownJob: Job? = null
    /**
     * The starting fields come from the local auth source and app info; endDate and image stay
     * empty until the collectors below fill them.
     */
    internal val _uiState = MutableStateFlow(
        AccountUiState(
            endDate = "",
            subscriptionStatusColor = 0,
            phoneNumber = localUserAuthDataSource.phoneNumber() ,
            emailAddress = localUserAuthDataSource.userEmail(),
            appVersion = appInfo.version,
            image = "",
            subscription = null,
        )
    )

    init {

        // Every emission of the session count is copied straight into subscriptionStatusColor.
        sessionManager.count.map { count ->
            _uiState.update {
                it.copy(subscriptionStatusColor = count)
            }
        }.launchIn(viewModelScope)

        // Shared eagerly with Anonymous as the starting value, so collection begins at once
        // instead of waiting for a subscriber.
        val authState = contentRepositoryAdapter.authState
            .stateIn(viewModelScope, SharingStarted.Eagerly, AuthState.Anonymous)

        // Only LoggedIn overwrites phoneNumber; any other state keeps the last value, which at
        // first is the one read from the local source.
        authState.map { state ->
            when (state) {
                is AuthState.LoggedIn -> _uiState.update {
                    it.copy(
                        phoneNumber = state.user.phoneNumber
                    )
                }

                else -> {

                }
            }
        }.launchIn(viewModelScope)


        serviceHolder.service.configuration.map  {
                state ->
            val image = state.subscription.subscriptionPackages.packages.getOrNull(1)?.backgourndImage ?: ""

            _uiState.update {
                it.copy(
                    image = image,
                    listChannels = state.subscription.ispNamesList
                )
            }
        }.launchIn(viewModelScope)

        launchTask { fetchSubscription() }

        // Set synchronously during construction, so the URL is already in the state when the first
        // collector emits.
        _uiState.update {
            it.copy(
                imageResizerServiceUrl = config.getConfiguration().services.imageResizerServiceUrl
            )
        }

    }

    // The account settings screen reads the view model under these names.
    fun uiState(): StateFlow<AccountUiState> = uiState

    val dialogState: StateFlow<LoadingState> get() = state

    val effects get() = events

    fun processEvent(event: AccountEvent) = onEvent(event)

    fun onEvent(event: AccountEvent) {
        when (event) {
            // EmptyValue is the event that starts logout.
            EmptyValue -> viewModelScope.launch { logout() }
            DeleteAccountEvent -> viewModelScope.launch{ deleteAccount() }
            StartCountdownEvent -> {
                // A restart while the countdown is running keeps the remaining time: at 2000 ms, a
                // new event relaunches the job from 2000, not from 3000.
                if (_countDown.value == 0) {
                    _countDown.value = 3000 // Start the countdown at 3000 ms when it is idle
                }
                countDownJob?.cancel() // Cancel any existing countdown job
                countDownJob = viewModelScope.launch(ioDispatcher) {
                    runCountdown()
                }
            }
        }
    }

    private suspend fun deleteAccount() {
        _uiLoadingState.update {
            it.copy(
                isLoading = true
            )

        }
        // On success the session is cleared before AccountDeleted is emitted, so observers that
        // react to the effect see a cleared session.
        remoteSource.execute()
            .onSuccess {
                getAnalyticsTracker().track("delete_account")
                getAnalyticsTracker().track("action.delete.user")
                sessionManager.clear()
                _uiLoadingState.update {
                    it.copy(
                        isLoading = false
                    )

                }
                sendEffect(AccountDeleted)
            }
            .onFailure { throwable ->
                val extras = LinkedHashMap<String, String>()
                extras["tag_name"] = "PRIOIRTY"
                extras["extra_name"] = "NOTE"
                extras["tag_value"] = "HIGH_PRIORITY"
                extras["extra_value"] = "User deletion failed"
                val tracker = getAnalyticsTracker() as AnalyticsTracker
                val builder = TrackingEventBuilder().apply {
                    this.extras = extras
                    this.throwable = throwable
                }
                val event = builder.build(tracker.defaultParams)
                // Every sink receives the event; a recorded cause is reported as well
                for (sink in tracker.sinks) {
                    // A sink receives the event only when its name is non-empty; otherwise the
                    // loop sends nothing.
                    if (event.name.length > 0) {
                        sink.send(event)
                        sink.log(4)
                    }
                }
                // This check is after the sink loop, so the cause is reported once.
                val cause = event.throwable
                if (cause != null) {
                    logError(cause)
                }
                _uiLoadingState.update {
                    it.copy(
                        isLoading = false,
                        isFailing = true
                    )

                }
            }
    }


    private suspend fun logout() {
        _uiLoadingState.update {
            it.copy(
                isLoading = true
            )
        }
        // Both outcomes end the same way, with isSuccess set and LoggedOut emitted; only success
        // clears the session.
        localSource.execute()
            .onSuccess {
                sessionManager.clear()
                _uiLoadingState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = true
                    )
                }
                sendEffect(LoggedOut)
            }
            .onFailure {
                _uiLoadingState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = true
                    )
                }
                sendEffect(LoggedOut)
            }
    }

    private suspend fun fetchSubscription() {
        _uiState.update { it.copy(isLoading = true) }

        // endDate comes from the first subscription and subscription from the last, so with a
        // single entry both describe it; an empty list gives an empty date and null.
        subscriptionSource.getACMSubscriptions()
            .onSuccess { subscription ->
                val endDate = subscription.subscriptions.firstOrNull()?.endDate ?: ""
                _uiState.update {
                    it.copy(
                        endDate = endDate,
                        subscription = subscription.subscriptions.lastOrNull()
                    )
                }
            }

            .onFailure { error ->
                Timber.d(error)
                _uiState.update { it.copy(error = error) }
            }

        // Runs after either outcome, so the loading flag is reset once the call returns.
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Traced from 3000: after the 100 ms start delay, each tick waits 1000 ms and subtracts 1000,
     * giving 2000 and then 1000 with the running flag true. It then reaches 0, where the job
     * cancels itself and clears the flag, and the next isActive check ends the loop.
     */
    private suspend fun CoroutineScope.runCountdown() {
        delay(100L)
        while (isActive) {
            // Covers a start at 0 or below, which ends at once without ticking.
            if (_countDown.value <= 0) {
                countDownJob?.cancel()
                _isCounterRunning.value = false
                break
            }
            delay(1000L)
            _countDown.value -= 1000
            _isCounterRunning.value = true

            if (_countDown.value == 0) {
                countDownJob?.cancel()
                _countDown.value = 0
                _isCounterRunning.value = false
            }
        }
    }
}
