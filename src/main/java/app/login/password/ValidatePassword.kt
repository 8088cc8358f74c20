/*
 * Checks a password against strength rules and stores the field value with the error state
 * cleared.
 */
package app.login.password

import app.dispatch2.BoxConstraints
import kotlinx.coroutines.flow.update

suspend fun validatePassword(passwordValue: BoxConstraints, viewModel: LoginViewModel) {
    val password = passwordValue.text
    // Needs at least 8 characters, including an uppercase letter, a lowercase letter, a digit and
    // a listed symbol. "Abcdefg1!" passes, and "abcdefg1!" fails for lack of an uppercase letter.
    val isValidPassword = password.length >= 8 &&
            password.any { it.isUpperCase() } &&
            password.any { it.isLowerCase() } &&
            password.any { it.isDigit() } &&
            password.any { it in "!@#\$%^&*(),.?\":{}|<>" }
    viewModel.mutableState.update {
        it.copy(
            isError = false,
            userPasswordTextFieldValue = passwordValue,
            isValidPassword = isValidPassword,
            authError = null,
            isOtpRequestLoading = false,
            isLoading = false
        )
    }
}
