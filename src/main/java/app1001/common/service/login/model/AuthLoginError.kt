package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode

/** Why a sign-in call failed, by its HTTP status. */
sealed class AuthLoginError(@StringRes resMessage: Int) : AuthApiError(resMessage) {
    data object UserNotFound : AuthLoginError(R.string.error_user_not_found)

    data object InternalServerError : AuthLoginError(R.string.error_internal_server)

    companion object {
        /** 404 is an unknown user, 500 a server error; anything else is UnknownError. */
        fun getError(status: HttpStatusCode, message: String): AuthApiError =
            when (status) {
                HttpStatusCode.NotFound -> UserNotFound
                HttpStatusCode.InternalServerError -> InternalServerError
                else -> UnknownError
            }
    }
}
