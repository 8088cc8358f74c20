/*
 * Turns a tracking event into a share action, tagging it with the share level's value and the
 * asset's id.
 */
package app.ui.date

import analytics.ShareSource
import analytics.TrackingEvent
import app1001.common.domain.model.MediaAsset

class ShareTrackLambda(
	private val shareLevel: ShareSource,
	private val asset: MediaAsset
) : (TrackingEvent) -> Unit {
	override fun invoke(event: TrackingEvent) {
		event.name = "action.share"
		event.put("shareLevel", shareLevel.value)
		event.put("contentId", asset.id)
	}
}
