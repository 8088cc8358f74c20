package base

import analytics.ShareSource
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.ui.date.shareAsset
import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset

/**
 * Shares [asset] through the system chooser with its app link, tracked by where it started ([source]):
 * the link and tracking are app/ui/date's MediaAsset.shareAsset. From outside an Activity (the player's
 * view model holds the application) the chooser starts in a new task.
 */
fun shareAsset(asset: Asset, context: Context, source: ShareSource) =
    (asset as MediaAsset).shareAsset(
        if (context is Activity) context else object : ContextWrapper(context) {
            override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        },
        source,
    )
