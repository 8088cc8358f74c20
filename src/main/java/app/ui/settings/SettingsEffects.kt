package app.ui.settings

import app.account.AccountDeleted
import app.navigation.AppActions
import app.session.LoggedOut
import app.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** While the account settings show: once the user is signed out or the account deleted, [actions] moves the app on. */
class SettingsEffects(
    private val viewModel: SettingsViewModel,
    private val actions: AppActions,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.effects.collect { effect -> if (effect == LoggedOut || effect == AccountDeleted) actions() }
    }
}
