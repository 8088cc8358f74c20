/*
 * Redeems a voucher code through the API service and returns the response as a Result, logging any
 * failure before returning it.
 */
package app.account.session

import app1001.common.domain.model.subscription.ActivateVoucherResponse
import timber.log.Timber

internal suspend fun UserRepository.activateVoucherSuspend(voucherCode: String): Result<ActivateVoucherResponse> =
    try {
        // The code is passed on unchanged, with no trimming or checks.
        Result.success(getApiService().activateVoucher(voucherCode))
    } catch (e: Throwable) {
        // Log the failure; a failure while logging replaces the original one
        try {
            Timber.tag("runCatchingWithLog").e(e, "Error: %s", e.message)
            Result.failure(e)
        } catch (logError: Throwable) {
            Result.failure(logError)
        }
    }
