/*
 * Records consent for the given content and reacts only when the call succeeds.
 */
package app.activation

import app.navigation.PremiumIntent
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun handleConsentResultAction(viewModel: MainViewModel, contentId: String) {
    // On success with consent given and a media item waiting in state, a premium intent for that
    // media is emitted and the consent dialog is hidden. A refusal or missing media leaves state
    // as it is, and a failure is only logged.
    viewModel.sessionController.updateConsent(contentId).fold(
        onSuccess = { isGiven ->
            viewModel._state.value.tempMediaForConsent?.let { media ->
                if (isGiven) {
                    viewModel.setEffect(PremiumIntent(media))
                    viewModel._state.update { currentState ->
                        currentState.copy(
                            showConsentUserDialog = false
                        )
                    }
                }
            }
        },
        onFailure = {
            Timber.d(it)
        }
    )
}
