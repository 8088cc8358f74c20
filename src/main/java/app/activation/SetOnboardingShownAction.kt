/*
 * Records through the onboarding controller that onboarding was shown.
 */
package app.activation

internal suspend fun setOnboardingShownAction(viewModel: MainViewModel) {
    viewModel.onboardingController.setUserOnboardingShown()
}
