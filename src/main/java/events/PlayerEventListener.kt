package events

/** Hears the player events it is registered for. */
interface PlayerEventListener {
    fun onEvent(event: PlayerEvent)
}

typealias PlayerEvent = com.bitmovin.player.api.event.PlayerEvent

/** The playback time moved on. */
typealias TimeUpdateEvent = com.bitmovin.player.api.event.PlayerEvent.TimeChanged
