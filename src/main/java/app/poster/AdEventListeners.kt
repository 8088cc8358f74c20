package app.poster

import app.bitmovin.events.PlayerEventHandler
import app.lifecycle.Disposable
import com.bitmovin.player.api.event.PlayerEvent

/**
 * Listens to AdStarted, AdError and AdFinished from construction until dispose.
 */
class AdEventListeners(val player: k7.b_2) : Disposable {
    var currentAd: l7.a_2? = null

    /**
     * currentAd is declared above init, so it is already null when the player first gets this
     * instance.
     */
    init {
        // Each handler binds this instance to a method by name and JVM descriptor, so the desc
        // must match the method's signature.
        val adStartedHandler = PlayerEventHandler(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdStarted",
                desc = "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent\$AdStarted;)V",
                flags = 0,
                lambdaId = 24
        )
        player.x(PlayerEvent.AdStarted::class, adStartedHandler)

        val adErrorHandler = PlayerEventHandler(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdError",
                desc = "onAdError(Lcom/bitmovin/player/api/event/PlayerEvent\$AdError;)V",
                flags = 0,
                lambdaId = 25
        )
        player.x(PlayerEvent.AdError::class, adErrorHandler)

        val adFinishedHandler = PlayerEventHandler(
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

    override fun dispose() {
        // These are fresh handler objects, not the ones registered in init. Removal depends on E
        // matching them to those by receiver and method.
        val removeAdListenerHandler = PlayerEventHandler(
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

        val removeAdErrorHandler = PlayerEventHandler(
                k = 1,
                instance = this,
                type = AdEventListeners::class.java,
                name = "onAdError",
                desc = "onAdError(Lcom/bitmovin/player/api/event/PlayerEvent\$AdError;)V",
                flags = 0,
                lambdaId = 28
        )
        emitter.E(removeAdErrorHandler)

        val removeAdFinishedHandler = PlayerEventHandler(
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
}
