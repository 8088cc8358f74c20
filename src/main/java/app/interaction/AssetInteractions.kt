package app.interaction

import app.analytics.AnalyticsTracker
import app1001.common.domain.model.Asset

/** Reports that the user chose [asset] in the container titled [containerTitle]. */
fun reportAssetClick(containerTitle: String, asset: Asset) {
    AnalyticsTracker.instance.track { event ->
        event.name = "content_selected"
        event.put("contentId", asset.id)
        event.put("source", containerTitle)
    }
}
