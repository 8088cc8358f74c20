package event

import com.bitmovin.player.api.event.Event

/** Hears every event of a player. */
fun interface EventListener {
    fun onEvent(event: Event)
}
