/*
 * Loads an ad item synchronously within one call. The state goes to LOADING and a LoadedAd is
 * built from the item's sources. A listener tied to this loader is then attached, and the state
 * goes to LOADED.
 */
package playback.core

import ads.AdInstance
import ads.AdBreakManager
import ads.AdItemState
import ads.AdQueueListener
import app.ads.model.LoadedAd

class AdItemLoader : AdBreakManager {
    @JvmField
    var callback: AdQueueListener? = null

    @Synchronized
    override fun loadItem(scheduledAdItem: AdInstance) {
        scheduledAdItem.updateState(AdItemState.LOADING)
        scheduledAdItem.loadedAd = LoadedAd(scheduledAdItem.adItem.sources)
        val eventCallback = AdItemLoadListener(this, scheduledAdItem)
        scheduledAdItem.listeners.add(eventCallback)
        scheduledAdItem.updateState(AdItemState.LOADED)
    }

    override fun setCallback(callback: AdQueueListener?) {
        this.callback = callback
    }

    override fun reset() {
    }

    override fun release() {
    }

}
