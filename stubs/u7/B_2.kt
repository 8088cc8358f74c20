// Stands in for the Bitmovin event PlayerEvent.CueExit under its R8 name.
package u7

typealias B_2 = com.bitmovin.player.api.event.PlayerEvent.CueExit
