// Stands in for the Bitmovin event PlayerEvent.AdBreakStarted under its R8 name.
package u7

typealias f_2 = com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted
