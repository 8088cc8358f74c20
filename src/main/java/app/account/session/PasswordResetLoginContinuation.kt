/*
 * Completes a login after a password reset by sending the link token and the stored reset token to
 * the API, then marking the user logged in locally and trying to load and save the user's
 * credentials. Errors from the API call are logged and turned into auth error types.
 */
package app.account.session

import app.network.ApiException
import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthPasswordError
import timber.log.Timber

/**
 * Login method after password reset success
 */
class PasswordResetLoginContinuation(private val resetLinkToken: String, private val sessionHolder: UserRepository) {

    suspend operator fun invoke(): Result<Boolean> = try {
        // This reset token is the one SaveAuthTokensContinuation stores, so a login with
        // credentials must have happened first.
        val resetToken = sessionHolder.localUserAuthDataSource.resetToken

        val loggedIn = false
        // The message is read and discarded, and an exception here fails the whole call before the
        // logged-in flag is set.
        sessionHolder.getApiService().fetchPasswordState(resetLinkToken, resetToken).message

        if (!loggedIn) {
            // The flag is set before the credentials are loaded, so it stays true even when
            // loading them fails.
            sessionHolder.localUserAuthDataSource.setLoggedIn(true)
            // A failure to load the credentials is logged and does not fail the login
            val userCredentials = try {
                Result.success(sessionHolder.getApiService().loadUserCredentials())
            } catch (e: Throwable) {
                try {
                    Timber.tag("runCatchingWithLog")
                    Timber.e(e, "Error: %s", e.message)
                    Result.failure(e)
                } catch (logError: Throwable) {
                    Result.failure(logError)
                }
            }.getOrNull()
            userCredentials?.let { sessionHolder.localUserAuthDataSource.setUserCredentials(it) }
        }

        // With loggedIn false this is success(true) on every path that does not throw.
        Result.success(!loggedIn)
    } catch (e: Throwable) {
        try {
            Timber.tag("runCatchingWithLog")
            Timber.e(e, "Error: %s", e.message)
            Result.failure(
                if (e is ApiException) {
                    AuthPasswordError.getError(e.error.code)
                } else {
                    AuthApiError.UnknownError
                }
            )
        } catch (failure: Throwable) {
            Result.failure(failure)
        }
    }
}
