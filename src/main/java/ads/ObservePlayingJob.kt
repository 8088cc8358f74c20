/*
 * Passes the playback status flow and a fresh ObservePlayingCallback to fe.d0_2.p, without handing
 * the owner to the callback.
 */
package ads

import app.store.flow

class ObservePlayingJob(
    val owner: AdsController
) {
    suspend fun run() {
        val flow = owner.playerStore.getPlaybackState().status.flow
        fe.d0_2.p(flow, ObservePlayingCallback(2, null))
    }
}
