/*
 * Logs in with a name, password and remember-me flag, stores the three returned tokens locally,
 * and returns success or the logged error.
 */
package app.account.session

import timber.log.Timber

class SaveAuthTokensContinuation(private val sessionHolder: UserRepository, private val loginName: String, private val password: String, private val rememberMe: Boolean) {

    suspend operator fun invoke(): Result<Unit> = try {
        val authTokens = sessionHolder.getApiService().loginWithCredentials(loginName = loginName, password = password, rememberMe = rememberMe)
        // The reset token stored here is what PasswordResetLoginContinuation later reads, and
        // nothing is stored if the login call throws.
        sessionHolder.localUserAuthDataSource.setAuthTokens(
            resetToken = authTokens.resetToken,
            authToken = authTokens.authToken,
            refreshToken = authTokens.refreshToken
        )
        Result.success(Unit)
    } catch (e: Throwable) {
        try {
            Timber.tag("runCatchingWithLog")
            Timber.e(e, "Error: %s", e.message)
            Result.failure(e)
        } catch (logError: Throwable) {
            Result.failure(logError)
        }
    }
}
