/*
 * Tracks which ad is playing on a player by listening for ad start, error and finish events. init
 * wraps each of the three handler methods below in a MethodListener and passes it to player.x with
 * the matching event class. dispose builds listeners for the same three methods, with the same
 * names and descriptors, and passes each to player.E. onAdStarted stores the event's ad, and the
 * other two handlers clear it, so currentAd holds the most recently started ad until an error or
 * finish event arrives.
 */
package app.poster

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.Ad
import app.lifecycle.Disposable
import k7.*
import com.bitmovin.player.api.event.PlayerEvent

class AdEventListeners(val player: Player) : Disposable {
    /**
     * Null when no ad is running. AdIdMatcher reads it through a JsInterface to decide whether to
     * act on an ad.
     */
    var currentAd: Ad? = null

    /**
     * Each listener names a method of this class by name and JVM descriptor, so renaming a handler
     * or changing its event parameter means updating both strings here and in dispose.
     */
    init {
        val adStartedHandler = MethodListener(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdStarted",
                desc = "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent\$AdStarted;)V",
                flags = 0,
                lambdaId = 24
        )
        player.x(PlayerEvent.AdStarted::class, adStartedHandler)

        val adErrorHandler = MethodListener(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdError",
                desc = "onAdError(Lcom/bitmovin/player/api/event/PlayerEvent\$AdError;)V",
                flags = 0,
                lambdaId = 25
        )
        player.x(PlayerEvent.AdError::class, adErrorHandler)

        val adFinishedHandler = MethodListener(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdFinished",
                desc = "onAdFinished(Lcom/bitmovin/player/api/event/PlayerEvent\$AdFinished;)V",
                flags = 0,
                lambdaId = 26
        )
        player.x(PlayerEvent.AdFinished::class, adFinishedHandler)
    }

    /**
     * Listeners are rebuilt here rather than kept from init, so their names and descriptors must
     * stay identical to those used in init.
     */
    override fun dispose() {
        val removeAdListenerHandler = MethodListener(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdStarted",
                desc = "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent\$AdStarted;)V",
                flags = 0,
                lambdaId = 27
        )

        val emitter = this.player
        emitter.E(removeAdListenerHandler)

        val removeAdErrorHandler = MethodListener(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdError",
                desc = "onAdError(Lcom/bitmovin/player/api/event/PlayerEvent\$AdError;)V",
                flags = 0,
                lambdaId = 28
        )
        emitter.E(removeAdErrorHandler)

        val removeAdFinishedHandler = MethodListener(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdFinished",
                desc = "onAdFinished(Lcom/bitmovin/player/api/event/PlayerEvent\$AdFinished;)V",
                flags = 0,
                lambdaId = 29
        )
        emitter.E(removeAdFinishedHandler)
    }

    /** The ad that started is the current one until it ends or fails. */
    fun onAdStarted(event: PlayerEvent.AdStarted) {
        currentAd = event.ad
    }

    fun onAdError(event: PlayerEvent.AdError) {
        // An error ends the current ad in the same way a normal finish does.
        currentAd = null
    }

    fun onAdFinished(event: PlayerEvent.AdFinished) {
        currentAd = null
    }
}
