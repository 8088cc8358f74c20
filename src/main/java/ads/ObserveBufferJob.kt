package ads

import app.flow.ForwardingCollector

class ObserveBufferJob(
    val owner: AdsController
) {
    suspend fun run() {
        val flow = owner.playerStore.getPlaybackState().sourceId.flow
        // Source id changes reach PlaybackCollector kind 2, which resets the owner.
        flow.collect(ForwardingCollector(21, kotlin.jvm.internal.z_2(), PlaybackCollector(owner, 2)))
    }
}
