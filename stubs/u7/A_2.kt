// Stands in for the Bitmovin event PlayerEvent.CueEnter under its R8 name.
package u7

typealias A_2 = com.bitmovin.player.api.event.PlayerEvent.CueEnter
