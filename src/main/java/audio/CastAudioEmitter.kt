/*
 * Collector used for two flows of CastAudioTrackManager, with index choosing the role. Index 0
 * receives a source's selected audio track and, when it differs from the manager's selectedTrack,
 * runs a CastRunnable on the cast adapter's main thread. Any other index receives an active source
 * id and restarts the per-source track collection for it.
 */
package audio

import android.os.Looper
import app.cast2.CastPlayerAdapter
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ads.bitmovin.EventMapper
import runnables.CastRunnable

internal class CastAudioEmitter(private val owner: CastAudioTrackManager, private val index: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val track = value as AudioTrack?
                if (track != owner.selectedTrack) {
                    val trackId = track?.d
                    val service = owner.castMessagingService as CastPlayerAdapter
                    // A disposed adapter receives nothing.
                    if (!service.disposed) {
                        val eventMapper = EventMapper(20)
                        val runnable = CastRunnable(service, 16, eventMapper, trackId)

                        // Run directly on the main thread, otherwise hand over to the main handler.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            runnable.run()
                        } else {
                            service.mainHandler?.post(runnable)
                        }
                    }
                }
            }
            else -> {
                val sourceId = value as String

                // Cancelling the previous job first means only the newest active source feeds the
                // index-0 path; a null job means none has been started yet.
                var tracksJob = owner.job
                if (tracksJob != null) {
                    tracksJob.cancel()
                }

                // Launched in the manager's scope, so dispose also ends this collection.
                owner.job = owner.coroutineScope.launch {
                    SourceTrackCollector(owner, sourceId).run()
                }
            }
        }
    }
}
