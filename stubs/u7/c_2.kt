// Stands in for the Bitmovin player API's EventListener under its R8 name.
package u7

typealias c_2<E> = com.bitmovin.player.api.event.EventListener<E>
