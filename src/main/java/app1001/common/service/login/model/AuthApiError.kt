package app1001.common.service.login.model

import androidx.annotation.StringRes

/**
 * An error of an auth call, with the string that tells the user about it.
 */
sealed class AuthApiError(@StringRes val resMessage: Int) : Exception() {

    /** Any status that the call's own error type does not tell apart. */
    data object UnknownError : AuthApiError(R.string.error_internal_server)
}
