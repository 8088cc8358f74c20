// Stands in for the Bitmovin event PlayerEvent.Error under its R8 name.
package u7

typealias G_2 = com.bitmovin.player.api.event.PlayerEvent.Error
