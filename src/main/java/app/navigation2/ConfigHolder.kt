package app.navigation2

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.controls.ToggleItem
import theme.LocalAppColors
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.cms.SubNavigationRoute
import app1001.common.domain.model.cms.TopNavigationMenu
import app1001.common.domain.model.safeMode.SafeModeActivationState
import lowered.composeIn

/**
 * What the main destination draws from: the start's status and the loaded configuration (its
 * menus, special pages and switches). [configuration] is null until one is loaded.
 */
data class ConfigHolder(
    val applicationStatus: ApplicationStatus = ApplicationStatus.NO_OP,
    val isDismissible: Boolean = false,
    val statusTimestamp: Long = 0L,
    val configuration: ApplicationConfiguration? = null,
    val menuItems: List<TopNavigationMenu> = emptyList(),
    val secondaryMenuItems: List<SubNavigationRoute> = emptyList(),
    val isSearchEnabled: Boolean = false,
    val isProfilesEnabled: Boolean = false,
    val countryCode: String = "",
    val specialPages: SpecialPagesEntries = SpecialPagesEntries(),
) {
    /** The main screen's configuration-driven views. */
    companion object {
        /**
         * The family (safe) mode switch, on while [checked], in compiled form: a tap runs [onClick]
         * while [enabled] and the family-mode dialog ([state]) is not open.
         */
        fun SafeModeContent(checked: Boolean, enabled: Boolean, onClick: () -> Unit, state: SafeModeActivationState, composer: Composer, changed: Int) =
            composeIn(composer) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(app.R.string.safe_mode), color = LocalAppColors.current.onBackground, fontSize = 12.sp)
                    ToggleItem(Modifier.testTag("safe_mode_switch"), checked, { if (enabled && !state.showSafeModeDialog) onClick() }, currentComposer, 0, 0)
                }
            }
    }
}
