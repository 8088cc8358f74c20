package main

import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState

/** The dialogs that the main screen shows when the main view model asks for them. */
data class MainDialogState(
    val isp: IspSubscriptionState = IspSubscriptionState(),
    val safeMode: SafeModeActivationState = SafeModeActivationState(),
    /** Whether the family-mode switch shows, and whether family mode is on. */
    val showSafeModeSwitch: Boolean = false,
    val safeModeOn: Boolean = false,
    /** Where the user's provider package stands around its end date, while its notice shows. */
    val grace: GracePeriodStatus? = null,
)
