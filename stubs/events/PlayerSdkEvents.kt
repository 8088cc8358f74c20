// The Bitmovin player API's events (com.bitmovin.player.api.event) under invented names
package events

import com.bitmovin.player.api.event.PlayerEvent

typealias Event = com.bitmovin.player.api.event.Event
typealias CastStartedEvent = PlayerEvent.CastStarted
typealias CastStoppedEvent = PlayerEvent.CastStopped
typealias CompletionEvent = PlayerEvent.PlaybackFinished
typealias PlayingEvent = PlayerEvent.Playing
typealias PlaybackEvent = PlayerEvent.Play
