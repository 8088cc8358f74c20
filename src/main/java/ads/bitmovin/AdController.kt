/*
 * Plays one linear ad on its own DelegatingPlayer and reports how it ended. The handler methods
 * wrap the companion functions: a loaded source calls play(), a Playing event runs startAd,
 * PlaybackFinished runs stopAd and errors go through forwardEvent. startAd records the ad as
 * scheduled on the AdSession and emits AdStarted, and stopAd emits AdFinished and tears that
 * schedule down. Both the error path and the finish path call unregisterListeners and then pass an
 * AdPlaybackResult to stateHandler.
 */
package ads.bitmovin

import app.ads.events.AdEventConsumer
import app.ads.model.InternalAdSource
import app.ads.model.InternalAdItem
import app.ads.model.LinearAd
import app.ads.util.CastStateReducer
import callbacks.ValueCallback2
import com.bitmovin.player.api.deficiency.ErrorEvent as AdEvent
import app.lifecycle.Disposable
import app.playback.PlayerSource
import app.player.core2.DelegatingPlayer
import com.bitmovin.player.api.event.PlayerEvent.AdFinished
import com.bitmovin.player.api.event.PlayerEvent.AdStarted
import app.store.PlaybackStore
import ads.bitmovin.AdSession
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import tc.J_2
import tc.p

class AdController(val delegatingPlayer: DelegatingPlayer, val playbackClient: AdSession, val store: PlaybackStore, val adEventConsumer: AdEventConsumer) : Disposable {

    /**
     * The ad being played. forwardEvent and startAd do nothing while it is null, and
     * unregisterListeners clears it, so an error arriving after teardown is ignored.
     */
    var currentAd: LinearAd? = null
    /**
     * Source whose ad listeners unregisterListeners removes before dropping the reference.
     */
    var playerEvents: PlayerSource? = null
    /**
     * Set true by startAd; forwardEvent reads it to report an error as Failed rather than
     * Recoverable.
     */
    var adPending: Boolean = false
    /**
     * Receives each outcome: Failed or Recoverable from forwardEvent, and Completed from stopAd.
     */
    var stateHandler: ValueCallback2<Any?, Any?> = PlaybackCoroutine(0)

    /** Detaches the ad listeners from the source and the player and forgets the current ad. */
    fun unregisterListeners() {
        // Each listener is removed by passing a fresh bound reference that names the same method
        // on this controller.
        this.playerEvents?.removeListener(EventDispatcher(1, this, AdController::class.java, "onAdSourceLoaded",
                "onAdSourceLoaded(Lcom/bitmovin/player/api/event/SourceEvent\$Loaded;)V", 0, 27) as (Any) -> Unit)
        this.playerEvents?.removeListener(EventDispatcher(1, this, AdController::class.java, "onAdPlaybackError",
                "onAdPlaybackError(Lcom/bitmovin/player/api/deficiency/ErrorEvent;)V", 0, 28) as (Any) -> Unit)
        val onPlaybackFinished = EventDispatcher(1, this, AdController::class.java, "onPlaybackFinished",
                "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent\$PlaybackFinished;)V", 0, 29) as (Any) -> Unit
        this.delegatingPlayer.removeListener(onPlaybackFinished)
        this.delegatingPlayer.removeListener(EventDispatcher(1, this, AdController::class.java, "onAdPlaybackError",
                "onAdPlaybackError(Lcom/bitmovin/player/api/deficiency/ErrorEvent;)V", 0, 0) as (Any) -> Unit)
        this.delegatingPlayer.removeListener(EventDispatcher(1, this, AdController::class.java, "onPlaying",
                "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent\$Playing;)V", 0, 1) as (Any) -> Unit)

        this.currentAd = null
        this.playerEvents = null
    }

    override fun dispose() {
        unregisterListeners()
        this.delegatingPlayer.release()
    }

    /** The ad's source has loaded: the ad starts playing. */
    fun onAdSourceLoaded(event: SourceEvent.Loaded) {
        this.delegatingPlayer.play()
    }

    /** An error of the ad's source or player ends the ad with that error. */
    fun onAdPlaybackError(event: AdEvent) = forwardEvent(this, event)

    /** The ad played to its end. */
    fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) = stopAd(this)

    /** The ad's player started playing: the ad has started. */
    fun onPlaying(event: PlayerEvent.Playing) = startAd(this)

    companion object {
        // Ends the current ad after an error, but only while an ad is set. Listeners are removed
        // first, which also clears currentAd, so a second error for the same ad is dropped.
        // Example: an error before startAd ran leaves adPending false and yields Recoverable,
        // while an error after startAd yields Failed.
        fun forwardEvent(adController: AdController, event: AdEvent) {
            if (adController.currentAd != null) {
                adController.unregisterListeners()
                val adState = if (adController.adPending) {
                    AdPlaybackResult.Failed(event)
                } else {
                    AdPlaybackResult.Recoverable(event)
                }
                adController.stateHandler.invoke(adState)
            }
        }

        /** Ends the ad: emits the finish event for the scheduled ad, if any, and clears the schedule. */
        fun stopAd(adController: AdController) {
            adController.unregisterListeners()
            adController.delegatingPlayer.release()
            val playbackClient: AdSession = adController.playbackClient
            // When no schedule is present, no AdFinished is emitted and nothing is torn down, but
            // stateHandler still receives Completed.
            val schedule: AdSchedule? = playbackClient.adPlaybackState?.schedule
            if (schedule != null) {
                playbackClient.eventEmitter.emit(AdFinished(schedule.ad))
                playbackClient.tearDown()
            }
            adController.stateHandler.invoke(AdPlaybackResult.Completed)
        }

        /** Marks the current ad as started, schedules it and emits its start event. */
        fun startAd(adController: AdController) {
            val linearAd: LinearAd = adController.currentAd ?: return
            // adPending is set before the early return below, so a later error is reported as
            // Failed even if no AdStarted was emitted.
            adController.adPending = true
            val currentPosition: Double = adController.store.playbackState.currentTime.value.toDouble()
            val currentDuration: Double = adController.delegatingPlayer.duration
            // The ad's own duration wins over the player's. For example, a null ad duration with a
            // 30.0-second player gives 30.0.
            val remainingDuration: Double = linearAd.duration ?: currentDuration
            val playbackClient: AdSession = adController.playbackClient
            val parseBitmovinAdState: AdPlaybackState = playbackClient.adPlaybackState ?: return
            // A schedule left from an earlier ad is torn down before the new one replaces it.
            if (parseBitmovinAdState.schedule != null) {
                playbackClient.tearDown()
            }
            // The sink is added to the session player's callbacks and stored in the new schedule
            // together with the ad, which is the ad stopAd later reads for AdFinished.
            val itemListener = AdSessionSink(playbackClient, 1)
            val removeListener: DelegatingPlayer = playbackClient.delegatingPlayer
            removeListener.videoAdPlayerCallbacks = J_2.j(removeListener.videoAdPlayerCallbacks, itemListener)
            playbackClient.adPlaybackState = AdPlaybackState.withSchedule(parseBitmovinAdState, AdSchedule(linearAd, itemListener))
            val adItem: InternalAdItem = parseBitmovinAdState.adItem
            val adSource: InternalAdSource? = p.N(adItem.sources)
            // The client type stays null when no source is taken from the item.
            val adSourceType: AdSourceType? = if (adSource != null) {
                CastStateReducer.toAdSourceType(adSource)
            } else {
                null
            }
            val url: String? = linearAd.url
            val duration: Double = remainingDuration
            // This is -1 when the ad is not in its break's list.
            val indexInBreak: Int = parseBitmovinAdState.adBreak.ads.indexOf(linearAd)
            // breakDuration is the ad player's duration and timeOffset is the store's playback
            // position, both read at the start of this call.
            val event = AdStarted(
                clientType = adSourceType,
                clickThroughUrl = url,
                indexInQueue = indexInBreak,
                breakDuration = currentDuration,
                timeOffset = currentPosition,
                position = adItem.position,
                duration = duration,
                ad = linearAd
            )
            playbackClient.eventEmitter.emit(event)
        }
    }

}
