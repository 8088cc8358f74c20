// Stands in for the Bitmovin event PlayerEvent.Ready under its R8 name.
package u7

typealias b0_2 = com.bitmovin.player.api.event.PlayerEvent.Ready
