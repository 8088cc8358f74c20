// Stands in for the Bitmovin player API base event type (com.bitmovin.player.api.event.Event).
package com.bitmovin.player.api.event

interface Event {
    /** When the event was created, in milliseconds since the epoch. */
    var timestamp: Long

    /** The timestamp under its R8 name. */
    var a: Long
        get() = timestamp
        set(value) {
            timestamp = value
        }
}
