// Stands in for the Bitmovin player API's EventListener (com.bitmovin.player.api.event): what an event is handed to.
package com.bitmovin.player.api.event

fun interface EventListener<E : Event> {
    fun onEvent(event: E)
}
