package app.ads.ima

import app.main.PlaybackEventCollector

class ImaSourceCollector(private val manager: ImaAdsController) {
    suspend fun collect() {
        // Suspends until the connection state flow completes or this coroutine is cancelled.
        manager.store.state().connection.collect(PlaybackEventCollector(manager, 11))
    }
}
