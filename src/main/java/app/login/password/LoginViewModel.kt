package app.login.password

import androidx.lifecycle.viewModelScope
import app.account.session.UserRepository
import app.auth.AuthRepository
import app.ui.date.MovieFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locator.ServiceLocator
import tracking.EventTracker

/**
 * The password sign-in screen's view model: signs in through [loginRepository] and sends the code
 * that resets a password through [otpRepository]. The screen reads [state]; the sign-in steps
 * (loginPasswordSubmit, sendResetOtp, validatePassword) write [mutableState].
 */
class LoginViewModel(
    val loginRepository: AuthRepository,
    val otpRepository: UserRepository,
) : MovieFlow() {

    val mutableState = MutableStateFlow(PasswordState.INITIAL)

    val state: StateFlow<PasswordState> get() = mutableState

    fun startLoading() = mutableState.update { it.copy(isLoading = true) }

    fun stopLoading() = mutableState.update { it.copy(isLoading = false) }

    /** What the screen reports: signing in for a phone number, the password typed, a forgotten password. */
    fun onEvent(event: LoginEvent) {
        when (event) {
            is Login -> viewModelScope.launch { loginPasswordSubmit(this@LoginViewModel, event.phoneNumber) }
            is PasswordTextChanged -> viewModelScope.launch { validatePassword(event.textFieldValue, this@LoginViewModel) }
            is ForgotPassword -> {
                viewModelScope.launch { sendResetOtp(this@LoginViewModel, event.phoneNumber) }
                (ServiceLocator.tracker() as EventTracker).track("forgot_your_password")
            }
        }
    }
}
