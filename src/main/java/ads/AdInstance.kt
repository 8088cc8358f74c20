package ads

import app.ads.model.InternalAdItem
import app.ads.model.InternalAdSource
import app.ads.model.LinearAd
import app.ads.model.LoadedAd
import com.bitmovin.player.api.advertising.AdBreak
import schedule.resolveScheduledTime
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An ad item on the schedule: which of its sources is tried, the state it is in, and who hears of
 * that state.
 */
class AdInstance(val adItem: InternalAdItem, val type: AdType) {
    val listeners = CopyOnWriteArrayList<AdItemListener>()

    /** What the loader loaded for the ad, once loaded. */
    var loadedAd: LoadedAd? = null

    /** The linear ad of the item's break that plays now, while one plays. */
    var currentAd: LinearAd? = null

    /** The IMA ads controller's handle on this ad, once IMA collects its events. */
    var adInstance: Any? = null

    /** The break an IMA ad's response gave, once loaded. */
    var adBreak: AdBreak? = null

    /** The listener that plays the ad once loaded, if its type needs one. */
    var adListener: AdItemListener? = null
        private set

    /** The source of the item now tried; a failed source moves this on to the next. */
    var currentSourceIndex = 0

    var state: AdItemState = AdItemState.NOT_LOADED
        private set

    val config = AdBreakConfig(adItem.position, adItem.replaceContentDuration, adItem.playOnSeekedOver)

    val mediaItem: InternalAdItem get() = adItem
    val adType: AdType get() = type
    val indexBreak: Int get() = currentSourceIndex
    val adBreakConfig: AdBreakConfig get() = config
    val currentSource: InternalAdSource? get() = adItem.sources.getOrNull(currentSourceIndex)

    /** A content ad plays over the content, in the ad container of the player view. */
    val isContentAd: Boolean get() = adItem.replaceContentDuration == null || adItem.replaceContentDuration == 0.0

    fun addListener(listener: AdItemListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AdItemListener) {
        listeners.remove(listener)
    }

    fun setAdListener(listener: AdItemListener) {
        adListener?.let(::removeListener)
        adListener = listener
        addListener(listener)
    }

    /** Moves the ad to [newState]; every listener hears of a change, none of a repeat. */
    fun setState(newState: AdItemState) {
        if (state == newState) return
        state = newState
        listeners.forEach { it.onStateChanged(this, newState) }
    }

    fun updateState(newState: AdItemState) = setState(newState)

    /** The content time the ad is due at, given the content's duration. */
    fun resolveStartTime(contentDuration: Double?): Double? = resolveScheduledTime(config, contentDuration)

    /** Frees what [adLoader] loaded for this ad; a loaded ad goes back to not loaded. */
    fun unload(adLoader: AdLoader) {
        adLoader.unload(this)
        if (state == AdItemState.LOADING || state == AdItemState.LOADED) setState(AdItemState.NOT_LOADED)
    }

    override fun toString() = "AdInstance(type=$type, position=${adItem.position}, state=$state)"
}
