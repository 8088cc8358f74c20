/*
 * Records the receiver's current queue item id, read from a RemoteMediaClient's media status; a
 * null client or status records null. When the source mapper reports a complete mapping, the id is
 * resolved back to a source and stored as the CastStopListener's currentSource.
 */
package app.cast2

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CurrentItemTracker(
    private val castSourcesMapper: CastSourcesMapper,
    private val castSourcesManager: CastStopListener
) :
    PropertyTracker<Int?> {

    private var currentItemId: Int? by tracker(null)

    var dirty = false

    init {
        (castSourcesMapper as CastSourceMapper).mappingListener = ::onMappingChanged
    }

    // invoked by the mapper whenever the source to cast id mapping changes
    private fun onMappingChanged() {
        val itemId = currentItemId ?: return
        castSourcesManager.currentSource = (castSourcesMapper as CastSourceMapper).findSourceByCastId(itemId)
    }

    fun updateCurrentItemId(client: RemoteMediaClient?) {
        val mediaStatus = client?.mediaStatus
        currentItemId = mediaStatus?.currentItemId
    }

}
