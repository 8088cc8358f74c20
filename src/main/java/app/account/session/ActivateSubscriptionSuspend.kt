/*
 * Sends a subscription activation request through the API service and returns the server response
 * as a Result instead of throwing.
 */
package app.account.session

import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.SubscriptionResponse
import timber.log.Timber

internal suspend fun UserRepository.activateSubscriptionSuspend(request: ActivateSubscriptionRequest): Result<SubscriptionResponse> =
    try {
        // Failures from getApiService() and from the request itself both reach the catch below and
        // are logged.
        Result.success(getApiService().activateSubscription(request))
    } catch (e: Throwable) {
        // Log the failure; a failure while logging replaces the original one
        try {
            Timber.tag("runCatchingWithLog").e(e, "Error: %s", e.message)
            Result.failure(e)
        } catch (logError: Throwable) {
            Result.failure(logError)
        }
    }
