/*
 * Sends an SMS login code to the view model's current number and records the outcome in its state.
 */
package app.login.phone

import app1001.common.domain.model.account.Provider
import app1001.common.service.login.model.AuthApiError
import kotlinx.coroutines.flow.update

suspend fun PhoneLoginViewModel.sendSms() {
    if (validatePhoneNumber().not()) {
        return
    }

    // Runs only after validation passes, so an invalid-number error stays in place.
    resetErrors()

    val current = uiState.value
    // For example, "+964" and "7701234567" give "+9647701234567".
    val phoneNumber = "${current.country.phoneCode}${current.phone.input.number}"

    smsRepository.sendSmsCode(
        phoneNumber = phoneNumber,
    ).onSuccess { response ->
        if (response.to.isEmpty()) {
            // An empty recipient is treated as a failure and reported as UnknownError.
            uiState.update {
                it.copy(
                    error = AuthApiError.UnknownError,
                    isCodeSent = false,
                )
            }
        } else {
            uiState.update {
                it.copy(
                    isCodeSent = true,
                    provider = Provider.CUSTOM,
                )
            }
            // Emits the recipient as a one-off effect after the state marks the code as sent.
            sendEffect(CommitTextCommand(response.to))
        }
    }.onFailure { error ->
        uiState.update {
            // Errors that are not AuthApiError are reported as UnknownError.
            it.copy(
                error = error as? AuthApiError ?: AuthApiError.UnknownError,
                isCodeSent = false,
            )
        }
    }
}
