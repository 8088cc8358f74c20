/*
 * Translates the HTTP status of a password call into one of four typed errors, each passing a
 * string resource id to AuthApiError; any status without a matching branch returns UnknownError.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode

sealed class AuthPasswordError(@StringRes resMessage: Int) : AuthApiError(resMessage) {

    data object UserNotFound : AuthPasswordError(R.string.error_user_not_found) // 404

    data object InvalidPassword : AuthPasswordError(R.string.error_password_invalid) // 401

    /**
     * Uses the same message resource as InternalServerError, so a 400 and a 500 show identical
     * text.
     */
    data object BadRequest : AuthPasswordError(R.string.error_internal_server) // 400

    data object InternalServerError : AuthPasswordError(R.string.error_internal_server) // 500

    companion object {
        fun getError(status: HttpStatusCode): AuthApiError =
            when (status) {
                HttpStatusCode.NotFound -> UserNotFound

                HttpStatusCode.Unauthorized -> InvalidPassword

                HttpStatusCode.BadRequest -> BadRequest

                HttpStatusCode.InternalServerError -> InternalServerError

                else -> UnknownError
            }
    }
}
