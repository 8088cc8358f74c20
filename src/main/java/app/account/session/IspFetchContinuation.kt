/*
 * Fetches the ISP status from the repository's API service and returns it as a Result, logging any
 * throwable and returning it as the failure.
 */
package app.account.session

import app1001.common.domain.model.isp.ISPResponse
import timber.log.Timber

class IspFetchContinuation(private val receiver: UserRepository) {
    suspend operator fun invoke(): Result<ISPResponse?> = try {
        Result.success(receiver.getApiService().checkIspStatus())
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
