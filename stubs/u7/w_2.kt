// Stands in for the Bitmovin event PlayerEvent.CastStarted under its R8 name.
package u7

typealias w_2 = com.bitmovin.player.api.event.PlayerEvent.CastStarted
