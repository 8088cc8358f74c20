package app.network

import io.ktor.http.HttpStatusCode

/** The backend answered a call with an error [status]; [error] and [response] tell its code. */
class ApiException(val status: HttpStatusCode, message: String) : Exception("HTTP ${status.value}: $message") {
    val error = ApiError(status)
    val response = ApiResponse(status)

    class ApiError(val code: HttpStatusCode)

    class ApiResponse(private val status: HttpStatusCode) {
        fun code(): HttpStatusCode = status
    }
}
