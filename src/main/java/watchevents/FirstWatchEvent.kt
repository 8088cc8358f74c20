package watchevents

import app.ui.common.getAnalyticsTracker
import app1001.common.domain.model.MediaAsset
import app1001.ui.util.toAnalyticsAssetType

/**
 * Logs that a paying user started watching for the first time, with the [content] started; the
 * analytics helper runs it once. [kind] tells the callers apart.
 */
class FirstWatchEvent(private val content: MediaAsset, private val kind: Int) : () -> Unit {
    override fun invoke() {
        getAnalyticsTracker().track {
            it.name = "start_watch_first_time"
            it.put("content_title", content.title)
            it.put("content_type", content.toAnalyticsAssetType().name)
        }
    }
}
