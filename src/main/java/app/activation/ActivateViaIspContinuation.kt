/*
 * Requests an ISP activation URL for the current payment method's ISP name, empty when absent, and
 * sends it as an effect on success; a failed result sends nothing.
 */
package app.activation

import app1001.common.domain.model.isp.ISPActivationEffect

class ActivateViaIspContinuation(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        val currentPaymentMethod = viewModel.subscriptionDetails.value.paymentMethod
        val ispName = currentPaymentMethod?.ispName.orEmpty()
        val result = viewModel.sportsRepository.getIspActivationUrl(ispName)
        result.onSuccess { activationUrl ->
            viewModel.activationEffects.send(ISPActivationEffect.OnActivateViaIsp(activationUrl))
        }
    }
}
