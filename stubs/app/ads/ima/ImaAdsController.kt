// Stands in for the player's IMA ads controller (it drives the IMA SDK's ads manager): keeps the IMA ad now loaded or playing, plays its break, resumes content.
package app.ads.ima

import ads.AdInstance
import ads.AdItemState
import app.store.PlaybackStore
import com.bitmovin.player.api.advertising.AdBreak
import subscription2.EventEmitter

class ImaAdsController(val eventEmitter: EventEmitter, val store: PlaybackStore) {
    /** The IMA ad loaded or playing now. */
    var currentAd: AdInstance? = null

    /** The IMA ad waiting for its turn. */
    var pending: AdInstance? = null

    /** Whether the current ad is being dropped. */
    var discarding: Boolean = false

    /** The break IMA plays now. */
    var activeAdBreak: AdBreak? = null
        private set

    private var playing = false

    fun onAdLoaded(item: AdInstance) {
        currentAd = item
    }

    /** Plays [adBreak] now, or keeps it for later when [preload] is set. */
    fun handleAdBreak(adBreak: AdBreak?, preload: Boolean) {
        activeAdBreak = adBreak
        playing = adBreak != null && !preload
        currentAd?.takeIf { playing }?.setState(AdItemState.PLAYING)
    }

    fun isAdPlaying(): Boolean = playing

    fun findAd(item: AdInstance?): AdInstance? = item?.takeIf { it == currentAd || it == pending }

    fun discardCurrentAd() {
        currentAd?.setState(AdItemState.DESTROYED)
        currentAd = null
        activeAdBreak = null
        playing = false
    }

    fun stop() {
        pending = null
        discardCurrentAd()
    }

    /** Content plays again once no IMA ad plays. */
    fun resumeContent() {
        playing = false
        activeAdBreak = null
    }

    fun onLoadEvent(item: AdInstance, event: Any?) {
        if (event is AdBreak) {
            item.adBreak = event
            item.setState(AdItemState.LOADED)
        } else if (event is Throwable) {
            item.setState(AdItemState.ERROR)
        }
    }

    fun onStateEvent(item: AdInstance, state: Any?) {
        if (state is AdItemState) item.setState(state)
    }
}
