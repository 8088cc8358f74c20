// Stands in for the Bitmovin events PlayerEvent.CueEnter (A_2) and PlayerEvent.CueExit (B_2) under their R8 names.
package u7

typealias A_2 = com.bitmovin.player.api.event.PlayerEvent.CueEnter
typealias B_2 = com.bitmovin.player.api.event.PlayerEvent.CueExit
