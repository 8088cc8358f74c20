/*
 * Waits for an ad item state the predicate accepts, then either reports the ad loaded and handles
 * its break, or drops the failed ad and resumes content.
 */
package app.ads.ima

import ads.AdInstance
import ads.AdItemPredicate
import ads.AdItemState
import ads.AdItemStateFlow
import app.util.isFailed
import fe.d0_2

class ImaAdSourceLoader(private val adSource: AdInstance, private val manager: ImaAdsController) {
    suspend fun load() {
        // Waits for the first state of the ad item that matches the predicate
        val state = d0_2.p(d0_2.g(AdItemStateFlow(adSource)), AdItemPredicate(2))
        // States that are neither LOADED nor failed fall through with no effect.
        if (state == AdItemState.LOADED) {
            manager.onAdLoaded(adSource)
            manager.handleAdBreak(adSource.adBreak, false)
        } else if (state.isFailed()) {
            manager.currentAd = null
            manager.discardCurrentAd()
            // Content resumes only when no ad is playing at that moment.
            if (!manager.isAdPlaying()) {
                manager.resumeContent()
            }
        }
    }
}
