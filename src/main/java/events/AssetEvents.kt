package events

import analytics.TrackingEvent
import app1001.common.domain.model.Asset

/**
 * Fills an analytics event about [asset] with its id and title; kind 0 names it
 * premium_title_clicked (the asset was opened), any other kind content.select.
 */
class AssetEvents(
    private val asset: Asset,
    private val kind: Int,
) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        event.name = if (kind == 0) "premium_title_clicked" else "content.select"
        event.put("contentId", asset.id)
        event.put("title", asset.title)
    }
}
