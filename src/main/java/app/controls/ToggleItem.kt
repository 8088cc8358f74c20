package app.controls

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.composeIn
import theme.LocalAppColors

/** A switch, on while [checked]; a tap runs [onClick]. In the compiled form its restart lambda calls it in ([defaults]: the modifier was left out when bit 0 is set). */
fun ToggleItem(modifier: Modifier?, checked: Boolean, onClick: () -> Unit, composer: Composer?, changed: Int, defaults: Int) =
    composeIn(composer!!, changed) {
        val colors = LocalAppColors.current
        Switch(
            checked = checked,
            onCheckedChange = { onClick() },
            modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
            colors = SwitchDefaults.colors(checkedTrackColor = colors.accent, checkedThumbColor = colors.onAccent),
        )
    }
