package app.event

import com.bitmovin.player.event.PrivateEvent

/** Hears the cast player's internal events. */
fun interface PrivateEventListener {
    fun onEvent(event: PrivateEvent)
}
