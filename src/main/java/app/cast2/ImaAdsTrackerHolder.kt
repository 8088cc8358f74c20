package app.cast2

import com.google.android.gms.cast.framework.media.RemoteMediaClient

/** Follows which item of the receiver's queue plays, from the receiver's status. */
interface ImaAdsTrackerHolder {
    fun updateCurrentItemId(client: RemoteMediaClient?)
}

/**
 * The cast playlist's state: the id of the queue item the receiver plays, and whether a status
 * has set it yet. The cast controller resets both when casting stops.
 */
class CastPlaylistStateAggregator : ImaAdsTrackerHolder {
    var isInitialized = false
    var currentItemId: Int? = null

    override fun updateCurrentItemId(client: RemoteMediaClient?) {
        // A null client or status clears the id, as CurrentItemTracker does.
        currentItemId = client?.mediaStatus?.currentItemId
        isInitialized = true
    }
}
