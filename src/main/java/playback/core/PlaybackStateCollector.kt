package playback.core

import app.main.PlaybackEventCollector
import kotlinx.coroutines.CoroutineScope

class PlaybackStateCollector(val owner: AdPlaybackHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the state flow keeps emitting. Cancelling the scope stops collection.
        owner.storeProvider.get().state.flow.collect(PlaybackEventCollector(owner, 14))
    }
}
