package app1001.common.domain.model.safeMode

/** Whether the main screen shows the dialog that turns family (safe) mode on. */
data class SafeModeActivationState(val showSafeModeDialog: Boolean = false)
