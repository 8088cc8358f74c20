// The Bitmovin player API's playback events (com.bitmovin.player.api.event.PlayerEvent) under invented names
package app.events

import com.bitmovin.player.api.event.PlayerEvent

typealias PlayEvent = PlayerEvent.Play
typealias PlayingEvent = PlayerEvent.Playing
typealias PauseEvent = PlayerEvent.Paused
typealias TimeChangedEvent = PlayerEvent.TimeChanged
typealias BufferingStartedEvent = PlayerEvent.StallStarted
typealias BufferingEndedEvent = PlayerEvent.StallEnded
