package app.upgrade

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the user has put off the update the configuration recommends ([state] true once put off). */
class UpgradeGate {
    val state: StateFlow<Boolean> = MutableStateFlow(false)
}
