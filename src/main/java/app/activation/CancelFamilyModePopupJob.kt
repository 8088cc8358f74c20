package app.activation

import kotlinx.coroutines.flow.update
import app.ui.common.getAnalyticsTracker

// Function to cancel family mode popup
internal fun MainViewModel.cancelFamilyModePopupJob() {
    // Cancel popup
    safeModeState.update {
        // Clears the same flags as resetSafeModeJob and also tracks the cancel event.
        it.copy(showFamilyModePopup = false, showSafeModeSwitch = false)
    }

    // Track event
    getAnalyticsTracker().trackEvent("cancel_familymode_popup")
}
