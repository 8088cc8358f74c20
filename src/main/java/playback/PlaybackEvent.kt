package playback

import app.analytics.TrackingEvent
import app1001.common.domain.model.MediaAsset
import app1001.ui.util.toAnalyticsAssetType

/**
 * Fills the event that a content was added to ([added] true) or removed from the user's favourites;
 * [kind] tells the callers apart.
 */
class PlaybackEvent(private val kind: Int, private val asset: MediaAsset, private val added: Boolean) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        event.name = if (added) "favorite_added" else "favorite_removed"
        event.put("content_title", asset.title)
        event.put("content_type", asset.toAnalyticsAssetType().name)
    }
}
