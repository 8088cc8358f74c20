/*
 * Maps the HTTP status of a logout call to a typed error that carries a string resource id up to
 * AuthApiError; any status other than 401 or 500, including a 2xx, returns UnknownError.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode

sealed class AuthLogoutError(@StringRes resMessage: Int) : AuthApiError(resMessage) {

    data object Unauthorized : AuthLogoutError(R.string.error_unauthorized) // 401

    data object InternalServerError : AuthLogoutError(R.string.error_internal_server) // 500

    companion object {
        fun getError(status: HttpStatusCode): AuthApiError =
            when (status) {
                HttpStatusCode.Unauthorized -> Unauthorized

                HttpStatusCode.InternalServerError -> InternalServerError

                else -> UnknownError
            }
    }
}
