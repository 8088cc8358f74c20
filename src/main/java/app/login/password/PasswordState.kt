package app.login.password

import app.dispatch2.BoxConstraints
import app1001.common.service.login.model.AuthApiError
import viewstate.ViewState

data class PasswordState(
    override val isError: Boolean,
    val password: String,
    val userPasswordTextFieldValue: BoxConstraints,
    val isValidPassword: Boolean = false,
    val authError: AuthApiError?,
    val isLoggedIn: Boolean,
    val isOtpRequestLoading: Boolean,
    val isLoading: Boolean,
    val isSkipForNow: Boolean,
    val isValidUserEmail: Boolean?,
) : ViewState {
    /** The auth error to tell the user about, if any. */
    val error: AuthApiError? get() = authError

    /** Whether the form shows its error. */
    val showError: Boolean get() = isError

    companion object {
        /**
         * Starting state with empty password and field, no error and nothing loading.
         * isValidUserEmail starts as null, not false.
         */
        val INITIAL = PasswordState(
            isError = false,
            password = "",
            userPasswordTextFieldValue = BoxConstraints(""),
            isValidPassword = false,
            authError = null,
            isLoggedIn = false,
            isOtpRequestLoading = false,
            isLoading = false,
            isSkipForNow = false,
            isValidUserEmail = null
        )

        /** [INITIAL] under the name other callers give it. */
        val DEFAULT = INITIAL
    }
}
