// Stands in for the Bitmovin event SourceEvent.Load under its R8 name.
package u7

typealias M0_2 = com.bitmovin.player.api.event.SourceEvent.Load
