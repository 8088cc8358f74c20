package base

import analytics.ShareSource
import android.content.Context
import android.content.Intent
import app.ui.common.getAnalyticsTracker
import app1001.common.domain.model.Asset

/** Shares [asset] as a plain-text link through the system chooser, tracking where it started ([source]). */
fun shareAsset(asset: Asset, context: Context, source: ShareSource) {
    getAnalyticsTracker().track {
        it.name = "share"
        it.put("source", source.name)
        it.put("assetId", asset.id)
    }
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://media.example/" + asset.title.replace(" ", "-") + "/" + asset.id)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
