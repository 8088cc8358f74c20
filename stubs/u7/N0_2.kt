// Stands in for the Bitmovin event SourceEvent.Loaded under its R8 name.
package u7

typealias N0_2 = com.bitmovin.player.api.event.SourceEvent.Loaded
