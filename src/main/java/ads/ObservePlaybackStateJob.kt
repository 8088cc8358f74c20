/*
 * Runs an ObserveSourceJob for each source id that forEachSource supplies on the owner's playback
 * state.
 */
package ads

import app.store.forEachSource

class ObservePlaybackStateJob(
    val owner: AdsController
) {
    suspend fun run() {
        val playbackState = owner.playerStore.getPlaybackState()
        playbackState.forEachSource { sourceId -> ObserveSourceJob(owner).run(sourceId) }
    }
}
