package app.activation

import kotlinx.coroutines.flow.update
import app.ui.common.UiUtils

// Function to handle family mode clicked
internal fun MainViewModel.familyModeClickedJob() {
    UiUtils.getAnalyticsTracker().trackEvent("family_mode_clicked")
    // This only opens the popup, and activateSafeMode stays unchanged.
    safeModeState.update { it.copy(showFamilyModePopup = true) }
}
