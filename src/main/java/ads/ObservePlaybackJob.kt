/*
 * Feeds each timeChange value to a kind-0 PlaybackCollector, which removes the non-skipped ads
 * scheduled inside that range.
 */
package ads

import app.store.flow

class ObservePlaybackJob(
    val owner: AdsController
) {
    suspend fun run() {
        val state = owner.playerStore.getPlaybackState().timeChange.flow
        state.collect(PlaybackCollector(owner, 0))
    }
}
