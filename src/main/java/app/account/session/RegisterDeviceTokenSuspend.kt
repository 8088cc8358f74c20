package app.account.session

import timber.log.Timber

/**
 * The token is passed to addFavorite; success only means that call did not throw.
 */
internal suspend fun UserRepository.registerDeviceTokenSuspend(deviceToken: String): Result<Unit> =
    try {
        loginService.addFavorite(deviceToken)
        Result.success(Unit)
    } catch (e: Throwable) {
        // Log the failure; a failure while logging replaces the original one
        try {
            Timber.tag("runCatchingWithLog").e(e, "Error: %s", e.message)
            Result.failure(e)
        } catch (logError: Throwable) {
            Result.failure(logError)
        }
    }
