package app.ui.settings

import app.settings.SettingsEffect
import app.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/** Hands the account settings' effects on: once signed out, [actions] runs. */
class SettingsEffects(
    private val viewModel: SettingsViewModel,
    private val actions: () -> Unit,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.effects.collect { effect ->
            when (effect) {
                SettingsEffect.LoggedOut -> actions()
            }
        }
    }
}
