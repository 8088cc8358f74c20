/*
 * Runs one OSN activation attempt and reflects it in the view model's activation state. It first
 * hides the OTP dialog and marks activation as in progress, then clears the progress flag on every
 * outcome. A true result also tracks an analytics event and sends a success effect, while a false
 * result or a failure sets showActivationError.
 */
package app.activation

import app1001.common.domain.model.isp.ISPActivationEffect
import app.ui.common.getAnalyticsTracker
import kotlinx.coroutines.flow.update

class ActivateOsnContinuation(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.activationState.update { currentState ->
            currentState.copy(
                showOTPDialog = false,
                isActivating = true
            )
        }

        val accountRepository = viewModel.accountRepository
        accountRepository.activateOsn()
            .onSuccess { isActivated ->
                if (isActivated) {
                    getAnalyticsTracker().trackEvent("osn_activated")
                    viewModel.activationEffects.send(ISPActivationEffect.OnOsnActivationSuccess)
                }

                viewModel.activationState.update { currentState ->
                    currentState.copy(
                        showOTPDialog = false,
                        isActivating = false,
                        showActivationError = !isActivated
                    )
                }
            }
            .onFailure {
                getAnalyticsTracker().trackEvent("osn_activation_error")
                // Unlike the success branch, this update leaves showOTPDialog alone, so it stays
                // false from the first update.
                viewModel.activationState.update { currentState ->
                    currentState.copy(
                        isActivating = false,
                        showActivationError = true
                    )
                }
            }
    }
}
