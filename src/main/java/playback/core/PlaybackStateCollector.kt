/*
 * Runs as a suspend block that collects the playback-state connection from owner's store with a
 * PlaybackEventCollector.
 */
package playback.core

import ads.session.OnAdListener
import app.main.PlaybackEventCollector
import kotlinx.coroutines.CoroutineScope

class PlaybackStateCollector(val owner: OnAdListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.storeProvider.get().playbackState.connection.collect(PlaybackEventCollector(owner, 14))
    }
}
