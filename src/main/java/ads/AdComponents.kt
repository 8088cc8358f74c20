package ads

import android.view.ViewGroup
import app.lifecycle.Disposable
import com.bitmovin.player.api.event.PlayerEvent

/**
 * The ad playback's parts, as the ad graph makes them: [root] shows the scheduled ads,
 * [queueManager] makes scheduled ads of the configured items and [adBreakManager] keeps them on
 * the schedule; [imaAd] and [bitmovinAd] are the IMA and Bitmovin ad players, where the graph has
 * them. Disposing the parts ends them.
 */
class AdComponents(
    val root: AdvertisingController,
    val queueManager: AdvertisingFactory,
    val adBreakManager: AdsController,
    val imaAd: Any?,
    val bitmovinAd: Any?,
) : Disposable {
    override fun dispose() {
        listOf(root, queueManager, adBreakManager, imaAd, bitmovinAd).distinct()
            .forEach { (it as? Disposable)?.dispose() }
    }
}

/** The player's ad view group holder, under the name the ad playback gives it. */
typealias AdViewGroupHolder = app.ads.AdViewGroupHolder

/** Attaches to [adViewGroup], once there is one. */
fun AdvertisingController.attachToView(adViewGroup: ViewGroup?) {
    if (adViewGroup != null) attachToView(adViewGroup)
}

/**
 * Matches the ad break events (started, finished): once an ad break has started with the ad
 * components in place, the emitter drops them, so the ad playback hears the first one only.
 */
object AdBreakEventFilter : (Any) -> Boolean {
    override fun invoke(event: Any): Boolean =
        event is PlayerEvent.AdBreakStarted || event is PlayerEvent.AdBreakFinished
}
