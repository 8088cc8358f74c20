package app.activation

import kotlinx.coroutines.flow.update

// Function to reset family mode
internal fun MainViewModel.resetSafeModeJob() {
    // Hide popup
    safeModeState.update {
        // Same state change as cancelFamilyModePopupJob, but no analytics event is sent.
        it.copy(
            showFamilyModePopup = false,
            showSafeModeSwitch = false
        )
    }
}
