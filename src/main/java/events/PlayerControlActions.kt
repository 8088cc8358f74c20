package events

/** The player controls' actions, handed to the controls' view model (PlayerControlsViewModel.onAction). */

/** A control was clicked. */
data object ControlClick

/** A control was switched on or off. */
class ControlToggle

/** An entry was picked in a control's list. */
class ControlSelect

/** A control's list was closed. */
data object ControlClose

/** Playback progress as the controls report it: one of the percentage played, the start position or the duration. */
data class ProgressUpdate(
    val percentComplete: Int? = null,
    val startPosition: Int? = null,
    val duration: Int? = null,
)
