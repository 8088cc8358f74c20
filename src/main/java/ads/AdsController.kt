/*
 * Decides when scheduled ads are preloaded and started. It reruns processAdSchedule whenever
 * playback status, position, connection state or the schedule itself changes, and after
 * first-frame, seek and time-shift events. Each run reads the store's position, the value held in
 * currentTime as the duration, and the ad container, and walks the current list of scheduled ads.
 * While the connection counts as connected or connecting, a run only drops addressed ads, and only
 * if the tweak asks for it. Otherwise it preloads upcoming ads after seeks, starts addressed ads
 * while playing, or, when not playing, only records whether any ad is addressed.
 */
package ads

import com.bitmovin.player.api.event.PlayerEvent.Info
import ads.timing.isAddressed
import android.view.ViewGroup
import app.ads.model.ImaAd
import app.scope.AppCoroutineScope
import app.scope.ext.childScope
import app.store.PlaybackStore
import app.store.flow
import app.util2.AppUtils
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playback.state.isPlaying
import subscription2.EventEmitter

class AdsController(
    val playerStore: PlaybackStore,
    private val eventEmitter: EventEmitter,
    scope: AppCoroutineScope,
    private val playerConfig: PlayerConfig,
    private val adBreakManager: AdBreakManager,
    private val adEventRelay: AdEventRelay,
    private var adContainer: ViewGroup?,
    val adSchedule: AdSchedule,
    private val adProgressTracker: AdProgressTracker,
    private val adErrorCallback: AdErrorCallback
) : AdvertisingController {
    /**
     * Every collector launched in init runs in this child of the given app scope.
     */
    private val coroutineScope = scope.childScope(null)

    /**
     * Passed as the duration to every isAddressed and resolveStartTime call in this class. It
     * starts as null, and this class never writes it, so it changes only through contentDuration;
     * each change is pushed into adProgressTracker.
     */
    private val currentTime: MutableStateFlow<Double?> = MutableStateFlow(null)

    /** The content's duration, once its metadata tells it; scheduled times resolve against it. */
    val contentDuration: MutableStateFlow<Double?> get() = currentTime

    val scheduler: AdScheduler get() = adSchedule.scheduler

    /**
     * Same object as scheduler, read through adSchedule on each access, so both follow whatever
     * adSchedule holds at the time.
     */
    val adScheduler: AdScheduler get() = scheduler

    var scheduleJob: Job? = null

    /**
     * Written only by processAdSchedule and clearAdSchedule. A playing run clears it, and a
     * non-playing run sets it true when it finds an addressed ad.
     */
    private var hasActiveAds: Boolean = false

    /**
     * The container decides which IMA-path ads may start in processAdSchedule. Changing it does
     * not rerun the schedule, so a waiting ad starts only on the next playing run.
     */
    override fun setAdContainer(container: ViewGroup?) {
        adContainer = container
    }

    /**
     * Passes isSeekDone = true, so the first rendered frame also runs the preload pass, not only
     * the start pass.
     */
    private fun onRenderFirstFrame(event: PlayerEvent.RenderFirstFrame) = with(playerStore) {
        processAdSchedule(
            forceUpdate = playbackState.snapshot.flow.value.isPlaying,
            position = playbackState.position.flow.value,
            isSeekDone = true
        )
    }

    /**
     * Updates the tracker with the post-seek position first, then reruns the schedule with
     * preloading enabled.
     */
    private fun onSeeked(event: PlayerEvent.Seeked) {
        adProgressTracker.update(currentTime.value, playerStore.playbackState.position.flow.value)
        processAdSchedule(
            forceUpdate = playerStore.playbackState.snapshot.flow.value.isPlaying,
            position = playerStore.playbackState.position.flow.value,
            isSeekDone = true
        )
    }

    /**
     * Handled exactly like a seek: the tracker is updated first, then the schedule runs with
     * isSeekDone = true.
     */
    private fun onTimeShifted(event: PlayerEvent.TimeShifted) {
        adProgressTracker.update(currentTime.value, playerStore.playbackState.position.flow.value)
        processAdSchedule(
            forceUpdate = playerStore.playbackState.snapshot.flow.value.isPlaying,
            position = playerStore.playbackState.position.flow.value,
            isSeekDone = true
        )
    }

    /**
     * Empties the schedule, reports that with an Info event, drops every tracked ad, resets the
     * break manager and clears hasActiveAds.
     */
    fun clearAdSchedule() {
        adSchedule.mutableScheduledAds.update { emptyList() }
        adSchedule.eventSender.emit(Info("Cleared ad schedule"))
        adProgressTracker.trackedAds.clear()
        adBreakManager.reset()
        hasActiveAds = false
    }

    init {
        // A run triggered by a status change starts ads exactly when the new status is playing.
        coroutineScope.launch {
            playerStore.playbackState.snapshot.flow.collect { status ->
                processAdSchedule(
                    forceUpdate = status.isPlaying,
                    position = playerStore.playbackState.position.flow.value,
                    isSeekDone = false
                )
            }
        }
        coroutineScope.launch {
            // Every position update reruns the schedule without preloading. A second collector
            // further down feeds the same positions to the tracker.
            playerStore.playbackState.position.flow.collect { position ->
                processAdSchedule(
                    forceUpdate = playerStore.playbackState.snapshot.flow.value.isPlaying,
                    position = position,
                    isSeekDone = false
                )
            }
        }
        coroutineScope.launch {
            // Connection changes never start ads, because forceUpdate is false, but a run from
            // here still applies the connected-state discard.
            playerStore.contentStore.connectionState.flow.collect {
                processAdSchedule(
                    forceUpdate = false,
                    position = playerStore.playbackState.position.flow.value,
                    isSeekDone = false
                )
            }
        }
        coroutineScope.launch {
            // Any change to scheduledAds reruns the schedule with preloading enabled, but never
            // starts ads, because forceUpdate is false.
            adSchedule.scheduledAds.collect {
                processAdSchedule(
                    forceUpdate = false,
                    position = playerStore.playbackState.position.flow.value,
                    isSeekDone = true
                )
            }
        }
        coroutineScope.launch {
            // Duration changes reach only the tracker, not the schedule.
            currentTime.collect { duration ->
                adProgressTracker.update(duration, playerStore.playbackState.position.flow.value)
            }
        }
        coroutineScope.launch {
            playerStore.playbackState.position.flow.collect { position ->
                adProgressTracker.update(currentTime.value, position)
            }
        }

        // These three events, together with schedule changes, are the only callers that pass
        // isSeekDone = true and so enable preloading.
        eventEmitter.on(PlayerEvent.RenderFirstFrame::class, ::onRenderFirstFrame)
        eventEmitter.on(PlayerEvent.Seeked::class, ::onSeeked)
        eventEmitter.on(PlayerEvent.TimeShifted::class, ::onTimeShifted)
    }

    /**
     * forceUpdate carries whether playback is playing, and ads are started only when it is true.
     * isSeekDone enables the preload pass. The not-playing pass ignores the position parameter and
     * rereads the position from the store.
     */
    fun processAdSchedule(forceUpdate: Boolean, position: Double, isSeekDone: Boolean) {
        with(adSchedule) {

            // While connected or connecting, nothing is preloaded or started and the method
            // returns early. The discard below runs only when discardAdsWhileCasting is set.
            val isStarted = AppUtils.isConnectedOrConnecting(playerStore.contentStore.connectionState.flow.value)
            if (isStarted) {
                if (playerConfig.tweaksConfig.discardAdsWhileCasting) {
                    val duration = currentTime.value
                    // The list is read once here. Each addressed ad is unloaded, marked DESTROYED
                    // and filtered out of mutableScheduledAds as a new list, while the loop keeps
                    // walking the list it already read.
                    scheduledAds.value.forEach { e ->
                        if (e.isAddressed(position, duration)) {
                            e.unload(adLoader)
                            e.updateState(AdItemState.DESTROYED)
                            mutableScheduledAds.update { it - e }
                        }
                    }

                }
                return
            }

            if (isSeekDone) {
                scheduledAds.value.forEach { e ->
                    if (e.state == AdItemState.NOT_LOADED) {
                        val duration = currentTime.value
                        val start = e.resolveStartTime(duration)
                        // Only NOT_LOADED ads whose start resolves to a number are considered.
                        // Example: a start of 30 with a preloadOffset of 5 preloads once the
                        // position reaches 25.
                        if (start != null && position >= start - e.adItem.preloadOffset) {
                            adBreakManager.preload(e)
                        }
                    }
                }
            }


            if (forceUpdate) {
                // Reset before the loop and never set again in this branch, so after a playing run
                // it is always false.
                hasActiveAds = false

                scheduledAds.value.forEach { e ->
                    val time = currentTime.value
                    val addressed = e.isAddressed(position, time)

                    // Progressive ads and ads that play through the Bitmovin path start as soon as
                    // they are addressed. Any other ad, such as an IMA ad not loaded with
                    // Bitmovin, must also pass the container rule below.
                    val isPreloadable = e.type == AdType.Progressive
                    // Uses the ad's current source, not its first one. A source that is not an
                    // ImaAd gives null here, which counts as not loaded with Bitmovin.
                    val imaAd = e.adItem.sources[e.currentSourceIndex] as? ImaAd
                    val isBitmovinSDK = e.type == AdType.Bitmovin || e.type == AdType.Interstitial
                            || imaAd?.loadWithBitmovin == true

                    if (addressed) {
                        // other ads start only when content ads have a container or non-content ads have none
                        if (!isPreloadable && !isBitmovinSDK &&
                            !((e.isContentAd && adContainer != null) || (!e.isContentAd && adContainer == null))
                        ) {
                            // A skipped ad stays in the schedule and is tried again on the next
                            // playing run. For example, a content IMA ad waits until
                            // setAdContainer supplies a container.
                            return@forEach
                        }

                        // The ad is removed through adSchedule before the relay plays it, and the
                        // tracker then follows it.
                        remove(e)
                        adEventRelay.play(e)
                        adProgressTracker.track(e)
                    }
                }
            } else {
                scheduledAds.value.forEach { e ->
                    val position = playerStore.playbackState.position.flow.value
                    val duration = currentTime.value
                    if (e.isAddressed(position, duration)) {
                        hasActiveAds = true
                        // Because forEach is inline, this return leaves processAdSchedule itself,
                        // keeping hasActiveAds true and skipping the reset below.
                        return
                    }
                }
                hasActiveAds = false
            }
        }
    }
}
