/*
 * Starts a login in the view model's scope when the subscription is free or the user is logged
 * out, then marks the splash complete in state.
 */
package app.activation

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.subscription.isFree
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun checkPremiumStateAction(viewModel: MainViewModel) {
    if (viewModel.subscriptionState.value.isFree() || !viewModel.authState.value.isLoggedIn()) {
        // The login is launched rather than awaited, so the splash flag below does not wait for it
        // to finish.
        viewModel.viewModelScope.launch { viewModel.login() }
    }

    if (viewModel.checkOnboardingFlow()) {
        // When onboarding applies, the splash flag is set only after this one-second pause.
        delay(1000)
    }
    // Mark splash as complete
    viewModel._state.update { it.copy(isSplashCompleteWithDelay = true) }
}
