package app.login.password

import app.account.session.UserRepository
import app.auth.AuthRepository
import app.ui.date.MovieFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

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
}
