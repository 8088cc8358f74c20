/*
 * Hands the login screen event to the local analytics helper.
 */
package app.activation

internal suspend fun logAppLaunchAction(viewModel: MainViewModel) {
    viewModel.localAnalyticsHelper.logAppLaunchIfFirst(LoginScreenEvent)
}
