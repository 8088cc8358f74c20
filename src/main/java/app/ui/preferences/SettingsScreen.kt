package app.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.SettingsDialog
import app.settings.SettingsState
import lowered.composeIn
import theme.LocalAppColors

/** The account settings in compiled form: back ([onBack]), the sign-out ([onLogout]) and the failure of the last one. */
@Suppress("FunctionName")
fun SettingsScreen(state: SettingsState, dialog: SettingsDialog, onBack: () -> Unit, onLogout: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, changed) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxSize().padding(16.dp).testTag("account_settings_screen"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onBack, Modifier.testTag("account_settings_back")) { Text(stringResource(android.R.string.cancel)) }
            TextButton(onLogout, Modifier.testTag("account_settings_logout"), enabled = !state.isLoggingOut) { Text("Log out", color = colors.onBackground) }
            if (dialog is SettingsDialog.Error) Text(dialog.message, color = colors.error)
        }
    }
