/*
 * Calls b() on the JsInterface's current ad only when its id equals adId; otherwise nothing
 * happens.
 */
package app.poster

import l7.b

class AdIdMatcher(private val playerRef: JsInterface, private val adId: String) {

    fun releaseIfMatching() {

        val adMedia = playerRef.adEventListeners.currentAd
        val shouldClear = adMedia?.id == adId

        if (shouldClear) {
            adMedia?.b()
        }
    }
}
