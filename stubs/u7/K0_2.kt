// Stands in for the Bitmovin event SourceEvent.Error under its R8 name.
package u7

typealias K0_2 = com.bitmovin.player.api.event.SourceEvent.Error
