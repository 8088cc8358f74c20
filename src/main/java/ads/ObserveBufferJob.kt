/*
 * Collects the playback state's sourceId flow through a ForwardingCollector that wraps a kind-2
 * PlaybackCollector, which clears the owner's ad schedule.
 */
package ads

import app.flow.ForwardingCollector
import app.store.flow

class ObserveBufferJob(
    val owner: AdsController
) {
    suspend fun run() {
        val flow = owner.playerStore.getPlaybackState().sourceId.flow
        flow.collect(ForwardingCollector(21, kotlin.jvm.internal.Ref.ObjectRef<Any?>(), PlaybackCollector(owner, 2)))
    }
}
