/*
 * The account settings screen. State and dialog come from the caller, while the delete request
 * reaches the hilt SettingsViewModel through MultiTargetEventAdapter. Two local flags drive the
 * dialogs: askDelete opens the delete confirmation, and errorSeen hides the failure dialog once
 * acknowledged, resetting whenever dialog changes. The second SettingsScreen is the Composer form
 * and runs the composable through composeIn.
 */
package app.ui.preferences

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.account.DeleteAccountEvent
import app.account.ui.AccountDialogsLambda
import app.di.factory.MultiTargetEventAdapter
import app.navigation.SettingsNavigator
import app.settings.SettingsDialog
import app.settings.SettingsState
import app.settings.SettingsViewModel
import lowered.composeIn
import theme.LocalAppColors

/**
 * The account settings: the signed-in user's number, subscription and the app's version; signing
 * out ([onSignOut]); deleting the account, asked first in the account's delete dialog and sent to
 * the view model through its event adapter; the error dialog when that failed.
 */
@JvmName("SettingsScreenComposable")
@Composable
fun SettingsScreen(state: SettingsState, dialog: SettingsDialog, navigator: SettingsNavigator, onSignOut: () -> Unit) {
    // The adapter is rebuilt on each recomposition. Calling onEvent hands the event to the view
    // model it wraps.
    val onEvent = MultiTargetEventAdapter(hiltViewModel<SettingsViewModel>(), 1)
    var askDelete by remember { mutableStateOf(false) }
    // remember(dialog) makes a new dialog value reset errorSeen to false, so a fresh failure is
    // shown again.
    var errorSeen by remember(dialog) { mutableStateOf(false) }
    val colors = LocalAppColors.current
    // The navigator itself is invoked as the back action.
    BackHandler(onBack = navigator)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp).testTag("account_settings"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.account), color = colors.onBackground)
        Text(state.phoneNumber, color = colors.onBackground, modifier = Modifier.testTag("account_phone_number"))
        // Drawn only when both subscription and its status are non-null, using the status's
        // toString.
        state.subscription?.status?.let { Text(it.toString(), color = colors.textSecondary) }
        Text(state.appVersion, color = colors.textSecondary)
        // The spinner shows while dialog reports loading; the buttons stay enabled.
        if (dialog.isLoading) CircularProgressIndicator()
        TextButton(onSignOut, Modifier.testTag("account_sign_out")) { Text(stringResource(R.string.sign_out)) }
        TextButton({ askDelete = true }, Modifier.testTag("account_delete")) { Text(stringResource(R.string.delete_account_dialog_title)) }
    }
    // Confirming closes the dialog and then sends DeleteAccountEvent; cancelling or dismissing
    // only closes it.
    if (askDelete) {
        Dialog({ askDelete = false }) {
            AccountDialogsLambda({ askDelete = false; onEvent(DeleteAccountEvent) }, { askDelete = false }, 1).invoke(currentComposer, 0)
        }
    }
    // Shown while dialog is failing and not yet acknowledged. Both buttons set errorSeen, which
    // hides it until dialog changes.
    if (dialog.isFailing && !errorSeen) {
        AccountDialogsLambda({ errorSeen = true }, { errorSeen = true }, 3).invoke(currentComposer, 0)
    }
}

/**
 * Compiled-form entry point; it adds nothing beyond the composer and changed mask.
 */
@Suppress("FunctionName")
fun SettingsScreen(state: SettingsState, dialog: SettingsDialog, navigator: SettingsNavigator, onSignOut: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, changed) { SettingsScreen(state, dialog, navigator, onSignOut) }
