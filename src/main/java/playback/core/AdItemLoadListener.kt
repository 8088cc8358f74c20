package playback.core

import ads.AdInstance
import ads.AdItemListener
import ads.AdItemState

/**
 * Tells the loader's listener when the progressive ad it loaded is ready.
 */
class AdItemLoadListener(private val loader: AdItemLoader, private val scheduledAdItem: AdInstance) : AdItemListener {
    override fun onStateChanged(scheduledAdItem: AdInstance, state: AdItemState) {
        if (scheduledAdItem !== this.scheduledAdItem) return
        if (state == AdItemState.LOADED) loader.callback?.onAdLoaded(scheduledAdItem)
    }
}
