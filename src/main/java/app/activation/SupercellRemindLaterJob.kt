package app.activation

import kotlinx.coroutines.flow.update
import app.ui.common.getAnalyticsTracker

internal fun MainViewModel.supercellRemindLaterJob() {
    // Hides the popup and sets supercellRemindLater before the event is tracked.
    ispSubscriptionState.update { ispSubState ->
        ispSubState.copy(showSupercellPopup = false, supercellRemindLater = true)
    }
    getAnalyticsTracker().trackEvent("supercell_remind_later")
}
