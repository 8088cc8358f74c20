/*
 * Hands the settings store and a SaveSettingContinuation for ispName to Aa.m_2.z, pushes the
 * current cache config to its client, then reloads content.
 */
package app.activation

import app.settings.SaveSettingContinuation
import app.settings.SettingsStore

class ReloadIspContinuation(
    private val viewModel: MainViewModel,
    private val ispName: String
) {
    suspend operator fun invoke() {
        val settingsStore = viewModel.settingsUseCase.repository as SettingsStore
        Aa.m_2.z(settingsStore.store, SaveSettingContinuation(ispName))
        val cache = viewModel.contentRefresher.source.cache
        cache.client.value.update(cache.config.current())
        viewModel.reloadContent()
    }
}
