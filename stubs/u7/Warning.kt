// Stands in for the Bitmovin event SourceEvent.Warning under its R8 name.
package u7

typealias Warning = com.bitmovin.player.api.event.SourceEvent.Warning
