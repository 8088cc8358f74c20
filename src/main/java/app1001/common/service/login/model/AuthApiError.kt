package app1001.common.service.login.model

import androidx.annotation.StringRes

/**
 * An error of an auth call, with the string that tells the user about it.
 */
sealed class AuthApiError(@StringRes val resMessage: Int) : Exception() {

    /** The message to show: its string resource and the arguments to format it with (none). */
    fun getErrorMessage(): Pair<Int, Array<Any?>> = Pair(resMessage, arrayOf())

    /** Any status that the call's own error type does not tell apart. */
    data object UnknownError : AuthApiError(R.string.error_internal_server)
}
