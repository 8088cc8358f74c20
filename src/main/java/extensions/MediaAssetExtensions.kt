package extensions

import app1001.common.domain.model.Channel
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import java.util.concurrent.TimeUnit

/** True for linear (live) assets: a channel or a live movie. */
fun MediaAsset.isLinear(): Boolean = this is Channel || (this is Movie && isLive)

/** The asset's analytics parameters: id, title, duration in whole seconds and playback URL. */
fun MediaAsset.toAnalyticsParams(): Map<String, String> = linkedMapOf(
    "contentId" to id,
    "title" to title,
    "duration" to TimeUnit.MILLISECONDS.toSeconds(duration).toString(),
    "playbackUrl" to media,
)
