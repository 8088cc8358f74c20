package playerscreen

import android.app.Activity

/** What the player screen's view model asks of its activity. */
interface PlayerScreenEvent

/** Go to [destination]. */
data class NavigateEvent(val destination: String) : PlayerScreenEvent

/** Close the player. */
data object CloseEvent : PlayerScreenEvent

/** The player controls were shown or hidden. */
data class ControlsEvent(val visible: Boolean) : PlayerScreenEvent

/** The player controls were hidden: the action the activity hands back to its view model. */
data object ControlsHidden

/** A navigation the player activity asks for. */
data class NavigationRequest(val activity: Activity, val destination: String)
