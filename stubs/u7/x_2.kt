// Stands in for the Bitmovin event PlayerEvent.CastStopped under its R8 name.
package u7

typealias x_2 = com.bitmovin.player.api.event.PlayerEvent.CastStopped
