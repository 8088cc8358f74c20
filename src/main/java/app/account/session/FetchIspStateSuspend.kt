/*
 * Looks up the ISP state for a subscriber and licensor through the API service, returning the
 * response as a Result and logging failures.
 */
package app.account.session

import app1001.common.domain.model.subscription.IspStateResponse
import timber.log.Timber

internal suspend fun UserRepository.fetchIspStateSuspend(subscriberId: String, licensorId: String): Result<IspStateResponse> =
    try {
        // The argument order matches getIspState: subscriber first, then licensor.
        Result.success(getApiService().getIspState(subscriberId, licensorId))
    } catch (e: Throwable) {
        // Log the failure; a failure while logging replaces the original one
        try {
            Timber.tag("runCatchingWithLog").e(e, "Error: %s", e.message)
            Result.failure(e)
        } catch (logError: Throwable) {
            Result.failure(logError)
        }
    }
