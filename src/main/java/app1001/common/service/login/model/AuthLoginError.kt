package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode

/** Why a sign-in call failed, by its HTTP status. */
sealed class AuthLoginError(@StringRes resMessage: Int) : AuthApiError(resMessage) {
    data object UserNotFound : AuthLoginError(R.string.error_user_not_found)

    data object InternalServerError : AuthLoginError(R.string.error_internal_server)

    /** The backend refused the phone number and password. */
    data object Unauthorized : AuthLoginError(R.string.error_password_invalid)

    /** The number typed is no valid phone number of the chosen country. */
    data object InvalidPhoneNumber : AuthLoginError(R.string.error_phone_number_invalid)

    companion object {
        /** 401 is a refused sign-in, 404 an unknown user, 500 a server error; anything else is UnknownError. */
        fun getError(status: HttpStatusCode, message: String): AuthApiError =
            when (status) {
                HttpStatusCode.Unauthorized -> Unauthorized
                HttpStatusCode.NotFound -> UserNotFound
                HttpStatusCode.InternalServerError -> InternalServerError
                else -> UnknownError
            }
    }
}
