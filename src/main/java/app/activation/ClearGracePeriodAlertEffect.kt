/*
 * Turns off the stored alert flag for the given grace-period status, if there is one, and then
 * clears ispName in the view model's UI state.
 */
package app.activation

import app1001.common.domain.model.isp.GracePeriodStatus

import kotlinx.coroutines.flow.update

import repository.GracePeriodRepository

class ClearGracePeriodAlertEffect(private val status: GracePeriodStatus?, private val viewModel: MainViewModel) {
    suspend operator fun invoke()
    {
            if (status != null) {
                (viewModel.gracePeriodAlertUseCase.repository as GracePeriodRepository).preferences
                    .setShouldShowGracePeriodAlert(status.flagKey, false)
            }
            // The UI reset runs whether or not a status was given.
            viewModel.uiState.update { state ->
                state.copy(
                    ispName = null
                )
            }

    }
}
