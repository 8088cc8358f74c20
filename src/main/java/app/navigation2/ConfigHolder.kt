package app.navigation2

import androidx.compose.runtime.Composer
import app.account.ui.SafeModeDialog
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
        /** The family (safe) mode dialog while [state] asks for it, in compiled form. */
        fun SafeModeContent(enabled: Boolean, dismissible: Boolean, onConfirm: () -> Unit, state: SafeModeActivationState, composer: Composer, changed: Int) =
            composeIn(composer) {
                if (state.showSafeModeDialog) SafeModeDialog(onConfirm, {}, {})
            }
    }
}
