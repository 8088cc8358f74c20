package app.activation

import kotlinx.coroutines.flow.update
import app.ui.common.getAnalyticsTracker

// Function to handle family mode clicked
internal fun MainViewModel.familyModeClickedJob() {
    getAnalyticsTracker().trackEvent("family_mode_clicked")
    // This only opens the popup, and activateSafeMode stays unchanged.
    safeModeState.update { it.copy(showFamilyModePopup = true) }
}
