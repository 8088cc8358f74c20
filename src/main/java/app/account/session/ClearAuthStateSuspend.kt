package app.account.session

import timber.log.Timber

/**
 * Success only means the call did not throw; the value returned by isSuccessful() is discarded.
 */
internal suspend fun UserRepository.clearAuthStateSuspend(): Result<Unit> =
    try {
        loginService.isSuccessful()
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
