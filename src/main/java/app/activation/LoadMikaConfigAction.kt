/*
 * Loads the configuration and dictionary into state, then loads app configuration and checks
 * onboarding.
 */
package app.activation

import kotlinx.coroutines.flow.update

internal suspend fun loadMikaConfigAction(viewModel: MainViewModel) {
    val config = viewModel.configRepository.fetchConfigurations()
    val dictionary = viewModel.configRepository.fetchDictionary()
    // Both values go in one update, so state never holds only one of them.
    viewModel._state.update { it.copy(mikaConfig = config, mikaDictionary = dictionary) }
    viewModel.loadAppConfiguration()
    viewModel.checkOnboardingFlow()
}
