/*
 * Hides the subscribe dialog and marks activation as in progress, then calls activateIsp with the
 * given flag; isActivating is set true whatever the flag.
 */
package app.activation

import kotlinx.coroutines.flow.update

class SetActivatingContinuation(
    private val viewModel: MainViewModel,
    private val isActivating: Boolean
) {
    suspend operator fun invoke() {
        viewModel.activationState.update { currentState ->
            currentState.copy(
                showSubscribeDialog = false,
                isActivating = true
            )
        }

        viewModel.activateIsp(isActivating)
    }
}
