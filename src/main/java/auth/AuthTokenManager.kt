package auth

/**
 * Where the user's tokens are kept: the access token requests carry, the refresh token that
 * renews it.
 */
interface AuthTokenManager {
    val authToken: String
    val refreshToken: String

    suspend fun setAuthTokens(resetToken: String?, authToken: String?, refreshToken: String?)

    fun isLoggedIn(): Boolean

    fun setLoggedIn(isLoggedIn: Boolean)
}
