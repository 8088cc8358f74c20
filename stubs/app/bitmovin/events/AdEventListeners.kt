// Stands in for the Bitmovin analytics SDK's ad event listener of its player adapter, under the name the app's code gives it.
package app.bitmovin.events

import app.bitmovin.player.event.AdEvent

class AdEventListeners {
    /** The last ad event heard. */
    var lastEvent: AdEvent? = null

    fun handlePlayback(event: AdEvent) {
        lastEvent = event
    }
}
