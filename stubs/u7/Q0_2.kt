// Stands in for the Bitmovin event SourceEvent.SubtitleAdded under its R8 name.
package u7

typealias Q0_2 = com.bitmovin.player.api.event.SourceEvent.SubtitleAdded
