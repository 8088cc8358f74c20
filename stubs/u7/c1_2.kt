// Stands in for the Bitmovin event SourceEvent.VideoQualityRemoved under its R8 name.
package u7

typealias c1_2 = com.bitmovin.player.api.event.SourceEvent.VideoQualityRemoved
