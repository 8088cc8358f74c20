package playback.core

import ads.AdInstance as AdBreakItem
import ads.AdBreakManager
import ads.AdItemState
import ads.AdQueueListener as AdLoaderListener
import app.ads.model.LoadedAd

class AdItemLoader : AdBreakManager {
    @JvmField
    var callback: AdLoaderListener? = null

    @Synchronized
    override fun loadItem(scheduledAdItem: AdBreakItem) {
        // Loading completes within this call, moving the item from LOADING to LOADED.
        scheduledAdItem.updateState(AdItemState.LOADING)
        scheduledAdItem.loadedAd = LoadedAd(scheduledAdItem.adItem.sources)
        // The listener is attached to the item before the LOADED update is made.
        val eventCallback = AdItemLoadListener(this, scheduledAdItem)
        scheduledAdItem.listeners.add(eventCallback)
        scheduledAdItem.updateState(AdItemState.LOADED)
    }

    override fun setCallback(callback: AdLoaderListener?) {
        this.callback = callback
    }

    override fun reset() {
    }

    override fun release() {
    }

}
