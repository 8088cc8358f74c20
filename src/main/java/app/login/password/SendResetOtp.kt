/*
 * Requests a reset SMS and sends the effect only when the response's to value is not empty.
 */
package app.login.password

import app1001.common.domain.model.login.SendSMSResponse
import app1001.common.service.login.model.AuthApiError
import kotlinx.coroutines.flow.update
import locator.ServiceLocator
import tracking.EventTracker

suspend fun sendResetOtp(viewModel: LoginViewModel, phoneNumber: String) {
    // The OTP loading flag is raised before the request and cleared on both the success and the
    // failure branches.
    viewModel.mutableState.update{it.copy(isOtpRequestLoading = true)}
    val sendSMSResult = viewModel.otpRepository.sendSms(phoneNumber)

    if (sendSMSResult.isSuccess) {
        val result = sendSMSResult.getOrNull() as SendSMSResponse
        viewModel.mutableState.update{it.copy(isOtpRequestLoading = false)}
        // A successful call with an empty to value is still shown to the user as an UnknownError.
        if (result.to.isEmpty()) {
            viewModel.mutableState.update { it.copy(isError = true, authError = AuthApiError.UnknownError) }
        } else {
            (ServiceLocator.tracker() as EventTracker).track("Reset_password_otp")
            viewModel.sendEffect(ResetOtpSent)
        }
    }
    sendSMSResult.exceptionOrNull()?.let { throwable ->
        val error = throwable as? AuthApiError ?: AuthApiError.UnknownError
        viewModel.mutableState.update{it.copy(isError = true, authError = error, isOtpRequestLoading = false)}
    }
}
