/*
 * Sends an SMS code to a phone number and maps the Twilio response to SendSMSResponse. Errors are
 * converted to auth error types, then logged and wrapped in a Result.
 */
package app.account.session

import app.network.ApiException
import app1001.common.domain.model.login.SendSMSResponse
import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import app1001.common.service.login.model.TwilioSendSMSResponse
import timber.log.Timber

internal suspend fun UserRepository.sendSmsCodeSuspend(phoneNumber: String): Result<SendSMSResponse> =
    try {
        val result = try {
            // Adds a missing leading plus, so "123" becomes "+123"; "+123" is kept as is.
            val formatted = if (phoneNumber.startsWith("+")) phoneNumber else "+$phoneNumber"
            val mapper = twilioSmsMapper
            val response: TwilioSendSMSResponse = getApiService().sendSmsCode(formatted)
            mapper.toSendSmsResponse(response)
        } catch (e: Exception) {
            // HTTP failures map from their status code; any other Exception becomes UnknownError,
            // so the original cause is not kept.
            val exception = if (e is ApiException) {
                AuthLoginError.getError(e.response.code(), "")
            } else {
                AuthApiError.UnknownError
            }
            throw exception
        }
        Result.success(result)
    } catch (e: Throwable) {
        // Log the failure; a failure while logging replaces the original one
        try {
            Timber.tag("runCatchingWithLog").e(e, "Error: %s", e.message)
            Result.failure(e)
        } catch (logError: Throwable) {
            Result.failure(logError)
        }
    }
