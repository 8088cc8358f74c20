/*
 * Collects the player state's audioTrackQualities flow into a ManagerEmitter bound to the manager
 * until the coroutine is cancelled.
 */
package audio

import app.store.flow

internal class AudioTrackCollector(private val manager: AudioTrackManager) {

    suspend fun run() {
        manager.store.playerStore.getPlayerState().audioTrackQualities.flow.collect(ManagerEmitter(manager, 0))
    }
}
