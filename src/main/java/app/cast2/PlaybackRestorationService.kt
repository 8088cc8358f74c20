package app.cast2

import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.CoroutineScope

/** Hands the session's playlist to the cast receiver, so playback goes on there. */
class PlaybackRestorationService(
    val dependencyCreator: DependencyCreator,
    val scope: CoroutineScope,
) {
    /**
     * A freshly added item is appended to the receiver's queue; otherwise the whole queue is
     * loaded, starting at [startIndex] and [startPosition] seconds (the receiver's default when
     * null), at the playback rate [playbackRate].
     */
    fun loadQueue(
        session: CastSession,
        freshlyAddedItem: Boolean,
        queueItemFactory: CastQueueItemFactory,
        startIndex: Int,
        playbackRate: Double,
        autoplay: Boolean,
        startPosition: Double?,
    ) {
        val client = session.remoteMediaClient ?: return
        val items = queueItemFactory.create(autoplay)
        if (items.isEmpty()) return
        if (freshlyAddedItem) {
            client.queueAppendItem(items.last(), null)
        } else {
            client.queueLoad(items.toTypedArray(), startIndex, 0, startPosition?.let { (it * 1000).toLong() } ?: -1L, null)
            client.setPlaybackRate(playbackRate)
        }
    }
}
