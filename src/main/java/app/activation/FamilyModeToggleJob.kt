/*
 * Logs an off event or two on events, depending on showSafeModeSwitch. It then asks
 * updateSafeModeState for the opposite of the current activateSafeMode.
 */
package app.activation

import app.ui.common.getAnalyticsTracker

// Function to toggle family mode
internal suspend fun MainViewModel.familyModeToggleJob() {
    if (safeModeState.value.showSafeModeSwitch) {
        getAnalyticsTracker()
            .trackEvent("switch_familymode_off")
    } else {
        getAnalyticsTracker().trackEvent("switch_familymode_on")
        getAnalyticsTracker().trackEvent("turn_on_familymode")
    }
    // The current value is read from safeModeStateReadOnly, not safeModeState.
    val shouldActivate = !safeModeStateReadOnly.value.activateSafeMode
    updateSafeModeState(shouldActivate)
}
