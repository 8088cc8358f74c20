// The Bitmovin player API player error event (com.bitmovin.player.api.event.PlayerEvent.Error) under an invented name.
package events

typealias PlayerErrorEvent = com.bitmovin.player.api.event.PlayerEvent.Error
