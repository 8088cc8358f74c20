package app.ui.toggle

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.callback.Callback2
import lowered.composeIn

/**
 * A switch showing [checked], usable while [enabled]: switching it on runs [onClick], switching it
 * off [onSecondary]. In compiled form: the composer and its changed flags.
 */
fun ToggleStatus(enabled: Boolean, onClick: Callback2, onSecondary: Callback2, checked: Boolean, composer: Composer, changed: Int) =
    composeIn(composer, changed) {
        Switch(checked, { on -> if (on) onClick() else onSecondary() }, Modifier.testTag("toggle_status"), enabled = enabled)
    }
