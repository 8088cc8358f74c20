/*
 * Collects one source's selectedAudioTrack into an index-0 CastAudioEmitter. It runs until
 * CastAudioEmitter cancels its job on the next active-source change.
 */
package audio

import app.store.PlayerStateKey

internal class SourceTrackCollector(
    private val owner: CastAudioTrackManager,
    private val sourceId: String,
) {

    suspend fun run() {
        owner.store
            .getState(PlayerStateKey::class, sourceId)
            .selectedAudioTrack
            .flow
            .collect(CastAudioEmitter(owner, 0))
    }
}
