/*
 * Maps an HTTP status to an error; only 500 has its own type, and every other status, even a 2xx,
 * returns UnknownError.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode

sealed class AuthPasswordRegexError(@StringRes resMessage: Int) : AuthApiError(resMessage) {

    data object InternalServerError : AuthPasswordRegexError(R.string.error_internal_server) // 500

    companion object {
        fun getError(status: HttpStatusCode): AuthApiError =
            when (status) {
                HttpStatusCode.InternalServerError -> InternalServerError

                else -> UnknownError
            }
    }
}
