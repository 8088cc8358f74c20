// Stands in for the Bitmovin event PlayerEvent.Info under its R8 name.
package u7

typealias O_2 = com.bitmovin.player.api.event.PlayerEvent.Info
