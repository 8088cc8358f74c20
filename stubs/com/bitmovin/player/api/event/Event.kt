// Stands in for the Bitmovin player API base event type (com.bitmovin.player.api.event.Event).
package com.bitmovin.player.api.event

interface Event {
    /** When the event was created, in milliseconds since the epoch. */
    val timestamp: Long
}
