/*
 * Converts the HTTP status of a state call into a typed error holding a message resource; 404, 400
 * and 500 each have a case, and anything else returns UnknownError.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode

sealed class AuthStateError(@StringRes resMessage: Int) : AuthApiError(resMessage) {

    data object UserNotFound : AuthStateError(R.string.error_user_not_found) // 404

    /**
     * Only this subtype uses the error_state message; the other two share theirs with other error
     * classes.
     */
    data object BadRequest : AuthStateError(R.string.error_state) // 400

    data object InternalServerError : AuthStateError(R.string.error_internal_server) // 500

    companion object {
        fun getError(status: HttpStatusCode): AuthApiError =
            when (status) {
                HttpStatusCode.NotFound -> UserNotFound

                HttpStatusCode.BadRequest -> BadRequest

                HttpStatusCode.InternalServerError -> InternalServerError

                else -> UnknownError
            }
    }
}
