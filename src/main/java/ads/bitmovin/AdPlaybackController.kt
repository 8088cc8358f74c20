/*
 * Plays queued ad breaks through a separate ad player, then hands playback back to the main
 * content. enqueue pushes each AdInstance onto a deque and starts one coroutine. That coroutine
 * loads each break, plays its linear ads one at a time, and finally restores and resumes the
 * content. Each ad suspends in prepareAd until the AdController's stateHandler is called with an
 * AdPlaybackResult, either from player callbacks or from skip. The loading flag, reported by
 * isBusy, and the adSkipped flag are shared between these public calls and that coroutine.
 */
package ads.bitmovin

import app.ads.model.AdItemType
import app.ads.model.LinearAd
import adloading.loadAdBreak
import ads.AdInstance
import ads.AdPlaybackHandler
import ads.bitmovin.AdSession
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import content.restoreContent
import contentplayback.resumePlayback
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.player.core2.DelegatingPlayer
import app.scope.AppCoroutineScope
import sourcefactory.createPlayerSource
import app.store.PlaybackStatus
import app.ads.events.AdEventConsumer
import tracking.SkipEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * All ad work runs in a scope derived from the given AppCoroutineScope, and release cancels that
 * scope.
 */
class AdPlaybackController(
    private val adState: AdController,
    private val mainContent: AdControls,
    private val adSession: AdSession,
    private val adPlayer: DelegatingPlayer,
    private val adEventConsumer: AdEventConsumer,
    private val adSelector: AdBreakSelector,
    coroutineScope: AppCoroutineScope
) : AdPlaybackHandler {

    private val scope = coroutineScope.createScope(null)
    /**
     * Entries are added at the front and taken from the front, so the most recently enqueued break
     * is played next.
     */
    private val pendingAds = ArrayDeque<AdInstance>()
    /**
     * Holds the drain coroutine, so an enqueue made while it is active only adds to the deque and
     * does not start a second loop.
     */
    private var pendingJob: Job? = null
    /**
     * Set by skip and read by playAdBreak to decide whether to abandon the rest of the break; it
     * is reset at the start and end of each break.
     */
    private var adSkipped = false
    /**
     * True from the first dequeued entry until resumeMainContent finishes, including while breaks
     * that fail to load are passed over.
     */
    private var loading = false


    override fun isBusy() = loading

    override fun enqueue(adBreakItem: AdInstance) {
        pendingAds.addFirst(adBreakItem)
        val job = pendingJob
        if (job?.isActive == true) return

        pendingJob = scope.launch {
            processAdBreaks()
        }
    }

    override fun skip() {
        val currentAd = adState.currentAd ?: return
        val player = adState.delegatingPlayer
        val skipPosition = player.currentTime
        // Without a skip offset the limit is infinite, so the ad can never be skipped. For
        // example, with an offset of 5.0 and a current time of 3.2, a warning is emitted and
        // nothing else happens.
        val maxSkipPosition = currentAd.skipOffset ?: Double.POSITIVE_INFINITY
        val eventEmitter = adState.playbackClient.eventEmitter

        if (skipPosition < maxSkipPosition) {
            val errorCode = PlayerWarningCode.AdvertisingGeneral
            eventEmitter.emit(PlayerEvent.Warning(errorCode, "Unable to skip ad: Ad is not skippable."))
            return
        }

        val playingAd = adState.playbackClient.adPlaybackState?.schedule
        if (playingAd != null) {
            eventEmitter.emit(PlayerEvent.AdSkipped(playingAd.ad))
        }
        adState.adEventConsumer.consume(SkipEvent(currentAd))
        // Listeners are detached before the player stops. Reporting Completed through stateHandler
        // then resumes the coroutine suspended in prepareAd.
        adState.unregisterListeners()
        player.stopPlayback()
        adState.stateHandler(AdPlaybackResult.Completed)
        adSkipped = true
    }

    override fun pause() {
        if (adState.currentAd != null) {
            adState.delegatingPlayer.pause()
        }
    }

    override fun play() {
        if (adState.currentAd != null) {
            adState.delegatingPlayer.play()
        }
    }

    /**
     * Disposes the ad state and drops queued entries before cancelling the scope, which ends any
     * running drain loop.
     */
    override fun release() {
        adState.dispose()
        pendingAds.clear()
        scope.cancel()
    }

    private suspend fun processAdBreaks() {
        // A break that fails to load or has no ads is skipped, and loading stays true until
        // content is resumed.
        while (pendingAds.isNotEmpty()) {
            val entry = pendingAds.removeFirst()
            loading = true

            val adBreak = selectAdBreak(entry)
            if (adBreak == null) continue

            playAdBreak(adBreak, entry)
        }

        resumeMainContent()
        // Entries enqueued while content was being restored are drained by a fresh pass.
        if (pendingAds.isNotEmpty()) processAdBreaks()
    }

    private suspend fun resumeMainContent() {
        val adBreaks = ArrayList<AdBreak>()
        // Every break the selector emits is collected, but only the last one determines where
        // content is restored.
        flow<AdBreak> {
            adSelector.emitAdBreaks(this)
        }.collect { adBreaks.add(it) }

        val adBreak = adBreaks.lastOrNull()
        if (adBreak != null) {
            // A missing schedule time counts as 0 seconds; a value of 30.0, for example, becomes a
            // 30-second Duration.
            val scheduleTime = adBreak.scheduleTime ?: 0.0
            val duration = scheduleTime.toDuration(DurationUnit.SECONDS)
            restoreContent(
                mainContent.playbackService,
                mainContent.store,
                mainContent.playbackTimeProvider,
                adBreak.id,
                duration
            ) { mainContent.onContentRestored() }
            // The ad player is unloaded only after content is restored, and only when the selector
            // emitted at least one break.
            adPlayer.unload()
        }

        loading = false

        val player = mainContent.store
        // Content that has already finished is not restarted.
        if (player.playbackState.playbackState.value != PlaybackStatus.Finished) {
            resumePlayback(player, mainContent.store)
        }
    }

    private suspend fun selectAdBreak(
        entry: AdInstance
    ): AdBreak? {
        // A null load is reported as a source error, while an empty ad list returns null without
        // any event.
        val loadedBreak = loadAdBreak(entry)
        if (loadedBreak == null) {
            val errorType = SourceErrorCode.General
            adSession.dispatch(SourceEvent.Error(errorType, "Cannot play ad: Ad break not loaded", null))
            return null
        }

        val ads = loadedBreak.ads
        return if (ads.isEmpty()) null else loadedBreak as AdBreak
    }

    private suspend fun playAdBreak(
        adBreak: AdBreak,
        entry: AdInstance
    ) {
        adSkipped = false

        val adItem = entry.adItem
        val pendingAdBreak = adSession.adPlaybackState
        // A previous state that still has a schedule is torn down before the new break's state
        // replaces it.
        if (pendingAdBreak?.schedule != null) {
            adSession.tearDown()
        }

        adSession.adPlaybackState = AdPlaybackState(adBreak, adItem, null)

        adSession.eventEmitter.emit(PlayerEvent.AdBreakStarted(adBreak))

        for (linearAd in adBreak.ads) {
            playAd(entry, linearAd, adBreak.adBuffet)
            // With a break-wide skip policy, one skip ends the whole break; under any other policy
            // only the skipped ad ends and the loop continues.
            if (adSkipped && entry.adItem.skipPolicy == AdItemType.AdBreak) {
                break
            }
        }

        adSkipped = false

        // The finished event is sent for whichever break the session state holds at this point,
        // and is not sent at all if that state is null.
        val completedAdBreak = adSession.adPlaybackState
        if (completedAdBreak != null) {
            val completedPayload = completedAdBreak.adBreak
            adSession.eventEmitter.emit(PlayerEvent.AdBreakFinished(completedPayload))
        }
    }

    // Recoverable failures fall back to the next ad from the ad buffet until one plays or none is left.
    private suspend fun playAd(
        adBreakItem: AdInstance,
        currentAd: LinearAd,
        adBuffet: AdBuffet
    ) {
        // A Failed result is dispatched without trying the buffet. When the buffet runs out, the
        // last recoverable error is dispatched instead.
        var result = prepareAd(adBreakItem, currentAd)
        while (true) {
            when (result) {
                is AdPlaybackResult.Completed -> return
                is AdPlaybackResult.Failed -> {
                    adSession.dispatch(result.error)
                    return
                }
                is AdPlaybackResult.Recoverable -> {
                    val fallbackAd = adBuffet.nextAd()
                    if (fallbackAd == null) {
                        adSession.dispatch(result.error)
                        return
                    }
                    val errorCode = PlayerWarningCode.AdvertisingGeneral
                    val errorMsg = "Unable to play back ad: Falling back to ad from ad buffet"
                    val missedEvent = PlayerEvent.Warning(errorCode, errorMsg)
                    adSession.eventEmitter.emit(missedEvent)
                    fallbackAd.toString()
                    result = prepareAd(adBreakItem, fallbackAd)
                }
            }
        }
    }

    private suspend fun prepareAd(
        adBreakItem: AdInstance,
        linearAd: LinearAd
    ): AdPlaybackResult {
        // The ad is exposed on the instance and the event consumer only while it is prepared and
        // played, and both are cleared once a result arrives.
        adBreakItem.currentAd = linearAd
        adEventConsumer.linearAd = linearAd

        // Suspends until the ad state reports the outcome of this ad.
        val result = suspendCoroutine<AdPlaybackResult> { continuation ->
            val onResult: (AdPlaybackResult) -> Unit = continuation::resume
            adState.currentAd = linearAd
            adState.adPending = false
            // Installing the handler inside the suspend block lets skip or any player callback
            // resume this coroutine with the ad's outcome.
            adState.stateHandler = { onResult(it as AdPlaybackResult) }

            val adUrl = linearAd.url
            val adSource = adUrl?.let {
                val mimeType = linearAd.data?.mimeType
                // Known MIME types map directly, so application/dash+xml gives Dash. Any other
                // type lets SourceConfig.fromUrl infer the source type, with progressive as the
                // fallback if it throws IllegalArgumentException.
                val sourceType = when (mimeType) {
                    "application/vnd.ms-sstr+xml" -> SourceType.Smooth
                    "application/dash+xml" -> SourceType.Dash
                    "application/x-mpegURL" -> SourceType.Hls
                    "video/mp4", "video/webm", "video/3gpp" -> SourceType.Progressive
                    else -> null
                }
                val sourceConfig = if (sourceType == null) {
                    try {
                        SourceConfig.fromUrl(adUrl)
                    } catch (e: IllegalArgumentException) {
                        SourceConfig(adUrl, SourceType.Progressive)
                    }
                } else {
                    SourceConfig(adUrl, sourceType)
                }
                createPlayerSource(sourceConfig)
            }

            adState.playerEvents = adSource
            // With no URL there is no source, so the result is reported at once as recoverable,
            // which lets playAd try the buffet.
            if (adSource == null) {
                onResult(
                    AdPlaybackResult.Recoverable(
                        SourceEvent.Error(
                            SourceErrorCode.General,
                            "Unable to play back ad: Ad $linearAd could not be prepared for playback.",
                            null
                        )
                    )
                )
            } else {
                // Listeners are attached before loadSource, so events raised while loading reach
                // the ad state.
                adSource.addListener(SourceEvent.Loaded::class, adState::onAdSourceLoaded)
                adSource.addListener(SourceEvent.Error::class, adState::onAdPlaybackError)

                val player = adState.delegatingPlayer
                player.addEventAction(PlayerEvent.PlaybackFinished::class, adState::onPlaybackFinished)
                player.addEventAction(PlayerEvent.Error::class, adState::onAdPlaybackError)
                player.addEventAction(PlayerEvent.Playing::class, adState::onPlaying)

                player.loadSource(adSource)
            }
        }

        adBreakItem.currentAd = null
        adEventConsumer.linearAd = null
        return result
    }

}
