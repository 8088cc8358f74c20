// Stands in for the Bitmovin base event type under its R8 name.
package u7

typealias a_2 = com.bitmovin.player.api.event.Event
