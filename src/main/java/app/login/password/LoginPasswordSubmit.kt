/*
 * Submits a password login and turns the repository result into tracking, state updates and a
 * success effect.
 */
package app.login.password

import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import kotlinx.coroutines.flow.update
import locator.ServiceLocator
import tracking.EventTracker

suspend fun loginPasswordSubmit(viewModel: LoginViewModel, password: String) {
    // The current state must already be a PasswordState, or the cast throws before loading starts.
    val state = viewModel.state.value as PasswordState
    viewModel.startLoading()
    val loginResult = viewModel.loginRepository.login(state.userPasswordTextFieldValue.text,password)
    if (loginResult.isSuccess){
        // Success with true means logged in, while success with false or null counts as a wrong
        // password.
        if (loginResult.getOrNull() == true){
            (ServiceLocator.tracker() as EventTracker).track("login_password")
            viewModel.mutableState.update { it.copy(password = state.userPasswordTextFieldValue.text) }
            viewModel.sendEffect(LoginSucceeded)
        }
        else{
            (ServiceLocator.tracker() as EventTracker).track("incorrect_password_typed")
            viewModel.mutableState.update { it.copy(isError = true, authError = AuthLoginError.Unauthorized) }
        }
    }
    loginResult.exceptionOrNull()?.let { throwable ->
        val error = throwable as? AuthApiError ?: AuthApiError.UnknownError
        viewModel.mutableState.update {
            it.copy(
                isError = true,
                authError = error
            )
        }
    }
    // Runs after both the success and the failure branches.
    viewModel.stopLoading()

}
