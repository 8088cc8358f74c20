/*
 * Holds the state of an OTP entry screen and turns screen events into repository calls. onEvent is
 * the single entry point: each OtpEvent becomes either a direct copy-update of uiState or a call
 * into the submit or resend path, and both paths launch coroutines in viewModelScope. The phone
 * stored by SetEmailPhone is read later by both verifyOtp and resendOtp, so it has to be set
 * first. pendingJob links successive resends, so a new resend cancels the request still in flight.
 */
package app.otp

import androidx.lifecycle.viewModelScope
import app.continuation.ConfigurationProvider
import app.session.SessionStore
import app.auth.AuthRepository
import app.events.EventTracker
import app.tracking.TrackerProvider
import app.ui.date.MovieFlow
import app1001.common.domain.model.AuthState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OtpViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val sessionStore: SessionStore,
    val configProvider: ConfigurationProvider,
    observer: AuthRepository,
) : MovieFlow() {

    val uiState = MutableStateFlow(OtpUiState.Initial)

    val state: StateFlow<OtpUiState> = uiState

    var pendingJob: Job? = null
    var resendCount = 0

    /**
     * SharingStarted.Eagerly starts collecting the repository's auth state as soon as the view
     * model is built and keeps collecting until viewModelScope ends; readers see
     * AuthState.Anonymous until the first value arrives.
     */
    val isAuthenticated: StateFlow<AuthState> = observer.observeAuthState()
        .onEach { }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = AuthState.Anonymous,
        )

    /**
     * Seeds the countdown from the configured resend timer, so the screen's first countdown starts
     * at the configured value.
     */
    init {
        uiState.update {
            it.copy(countdown = configProvider.getConfiguration().getResendOTPTimer())
        }
    }

    fun onEvent(event: OtpEvent) {
        when (event) {
            OtpEvent.OnResend -> handleResend()
            OtpEvent.OnBackPressed -> uiState.update { it.copy(clearState = false) }
            is OtpEvent.OnResetState -> viewModelScope.launch {
                uiState.update { it.copy(clearState = event.state) }
            }
            is OtpEvent.OnSubmit -> handleSubmit(event.otpData)
            is OtpEvent.OnIncrementOtpInputResetCounter -> resendCount++
            OtpEvent.OnCountDownTimerFinish -> uiState.update { it.copy(countdown = uiState.value.countdown) }
            is OtpEvent.SetEmailPhone -> uiState.update { it.copy(phone = event.value) }
        }
    }

    /**
     * The signup event is tracked before verification is launched, so it is recorded whatever the
     * result; TrackerProvider.get() must return an EventTracker or the cast throws.
     */
    private fun handleSubmit(otpData: String) {
        (TrackerProvider.get() as EventTracker).track("otp_signup")
        submitOtp(otpRequest = otpData)
    }

    private fun submitOtp(otpRequest: String) {
        viewModelScope.launch {
            // Verifies against the phone held in state, so SetEmailPhone must arrive before
            // OnSubmit or an empty phone is sent.
            // A refused code marks the entry wrong; a right one signs the user in.
            authRepository.verifyOtp(uiState.value.phone, otpRequest).onSuccess { signedIn ->
                if (!signedIn) uiState.update { it.copy(isError = true) }
            }.onFailure {
                uiState.update { it.copy(isError = true) }
            }
        }
    }

    private fun handleResend() {
        pendingJob?.cancel()
        uiState.update { it.copy(isError = false, countdown = 0, isResendClicked = true) }
        // Because countdown was just set to 0, this check holds and the countdown restarts from
        // the configured timer, so a configured 60 leaves countdown at 60.
        if (uiState.value.countdown == 0) {
            uiState.update { it.copy(countdown = configProvider.getConfiguration().getResendOTPTimer()) }
        }
        pendingJob?.cancel()
        pendingJob = startResend()
    }

    /**
     * Runs on Dispatchers.IO and reads the phone when the coroutine starts; the returned Job goes
     * into pendingJob so the next resend can cancel it.
     */
    private fun startResend() = viewModelScope.launch(Dispatchers.IO) {
        authRepository.resendOtp(uiState.value.phone)
    }
}
