package main

import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState

/** The dialogs that the main screen shows when the main view model asks for them. */
data class MainDialogState(
    val showCountryDialog: Boolean = false,
    val isp: IspSubscriptionState = IspSubscriptionState(),
    val safeMode: SafeModeActivationState = SafeModeActivationState(),
    /** The countries the country dialog offers, by code. */
    val countryCodes: List<String> = emptyList(),
)
