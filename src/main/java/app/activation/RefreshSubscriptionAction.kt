/*
 * Reloads subscription details from the VPN repository using the device info.
 */
package app.activation

internal suspend fun refreshSubscriptionAction(viewModel: MainViewModel) {
    viewModel.vpnRepository.loadSubscriptionDetails(viewModel.deviceInfo)
}
