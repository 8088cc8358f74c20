/*
 * Supplies time values in seconds for playback from the ExoPlayer wrapper and the
 * TimeShiftController: duration, latency, live offset, time shift and the time-shift bound. It
 * also keeps live playback near a target latency by shifting to the live edge. Building the object
 * starts the latency poll in a child scope, and dispose cancels that scope. setPlaybackService
 * must run before getDuration or seekToLiveEdgeIfNeeded, since reading the lateinit field before
 * then throws UninitializedPropertyAccessException.
 */
package app.player.core

import androidx.media3.common.C
import android.os.SystemClock
import util.childScope
import subscription2.EventEmitter
import app.media.MediaType
import app.playback.ActiveSourceResolver
import app.playback.ConfigService
import app.playback.PlayerSource
import app.playback.PlaybackService
import app.player2.ExoPlayerWrapper
import app.player2.TimelineUtils.getWindowAt as getWindowOrNull
import coroutines.ScopeProvider
import app.store.PlaybackStore
import app.util.toMillis
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.api.live.a
import n2.l
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveSyncController(
    coroutineScope: ScopeProvider,
    private val store: PlaybackStore,
    val eventEmitter: EventEmitter,
    private val configService: ConfigService,
    private val exoPlayer: ExoPlayerWrapper,
    private val liveEdgeProvider: TimeShiftController,
    private val lowLatencySeekService: LowLatencySeekService,
    val liveOffsetTranslator: BufferGuardHolder,
    val sourceProvider: ActiveSourceResolver,
) : TimeService {
    var pollJob: Job? = null
    var syncJob: Job? = null
    private lateinit var playbackService: PlaybackService
    /**
     * When catchupConfig is null, no seek happens for latency above target; when fallbackConfig is
     * null, none happens for latency below it.
     */
    var catchupConfig: TargetSynchronizationConfig? = null
    var fallbackConfig: TargetSynchronizationConfig? = null
    /**
     * LatencyPollJob applies this value once time shifting becomes possible.
     */
    var targetLatency: Double? = null
    /**
     * Inside launch, this is the launched coroutine's own scope, so the poll's cancel stops only
     * that coroutine, while dispose cancels the whole child scope.
     */
    private val timeScope =
        coroutineScope.childScope("DefaultTimeService").apply {
            launch { LatencyPollJob(this@LiveSyncController).run(this) }
        }

    /**
     * Returns without seeking when latency, target latency or minimum latency is unknown.
     */
    suspend fun seekToLiveEdgeIfNeeded() {
        val latency = getLatency() ?: return
        val targetLatency = liveOffsetTranslator.getTargetLatency() ?: return
        val minimumLatency = liveOffsetTranslator.getMinimumLatency() ?: return
        val catchupConfig = catchupConfig
        val fallbackConfig = fallbackConfig
        val playbackService = playbackService
        val shouldSeek: Boolean? =
            if (latency > targetLatency) {
                catchupConfig?.let { config ->
                    if (latency < config.a + targetLatency) {
                        false
                    } else if (targetLatency > minimumLatency) {
                        true
                    } else {
                        // Only jump ahead when the forward buffer already covers the distance
                        val source = lowLatencySeekService.context.sourceProvider.getActiveSource()
                        if (source != null) {
                            source as PlayerSource
                            val audioLevel = source.getForwardDuration(MediaType.Audio)
                            val videoLevel = source.getForwardDuration(MediaType.Video)
                            // With latency 6, target 3, audio buffer 4 and video buffer 3.8, the
                            // gap of 3 fits within 3.8 - 0.5 = 3.3, so it seeks.
                            latency - targetLatency <= min(audioLevel.level, videoLevel.level) - 0.5
                        } else {
                            false
                        }
                    }
                }
            } else {
                // Latency 1 with config.a 0.5 against target 3 gives 1.5 < 3, so it seeks.
                fallbackConfig?.let { latency + it.a < targetLatency }
            }
        // A null decision, meaning no config for that direction, counts as no seek.
        if (shouldSeek ?: false) {
            playbackService.timeShift(0.0)
        }
    }

    /**
     * Keeps the live source [sourceId] at its target latency: checks the drift once a second while
     * the source is loaded, until cancelled.
     */
    suspend fun observeLiveLatency(sourceId: String) {
        // The loop ends once the source is no longer found; otherwise it runs until its coroutine
        // is cancelled during delay.
        while (sourceProvider.findSourceById(sourceId) != null) {
            seekToLiveEdgeIfNeeded()
            delay(1000)
        }
    }

    /**
     * Returns 0.0 without a live window. With a target offset, the live edge is now minus the
     * target offset minus the window start; for now 100000, target 5000 and start 60000 that gives
     * 35000 ms, which is 35.0 seconds.
     */
    override fun getLiveOffset(): Double {
        val window = liveEdgeProvider.getLiveWindow() ?: return 0.0
        val targetOffset = liveEdgeProvider.getTargetLiveOffset()
        val liveEdgeMs =
            if (targetOffset != null) {
                val epochOffsetMs = window.elapsedRealtimeEpochOffsetMs
                val nowMs =
                    if (epochOffsetMs != null) epochOffsetMs + SystemClock.elapsedRealtime()
                    else System.currentTimeMillis()
                nowMs - toMillis(targetOffset) - window.windowStartTimeMs
            } else {
                window.liveEdgeMs
            }
        return liveEdgeMs / 1000.0
    }

    /**
     * Returns true when the timeline has no window at index 0. Otherwise it returns true while
     * position plus threshold stays below maxTimeShift plus windowDuration; for example 10 + 2 <
     * -30 + 60.
     */
    fun canTimeShift(): Boolean {
        val currentWindow =
            getWindowOrNull(exoPlayer.getCurrentTimeline(), 0) ?: return true
        val windowDuration =
            q2.y_2.f0(currentWindow.l) / 1000.0
        val threshold = configService.timeShiftThreshold
        val currentPosition =
            exoPlayer.execute { exoPlayer.currentPosition } / 1000.0
        return currentPosition + threshold < liveEdgeProvider.maxTimeShift + windowDuration
    }

    /**
     * Cancelling timeScope stops the latency poll before liveEdgeProvider is disposed.
     */
    override fun dispose() {
        timeScope.cancel()
        liveEdgeProvider.dispose()
    }

    override fun getDuration(): Double {
        if (playbackService.isLive()) {
            return Double.POSITIVE_INFINITY
        }
        // -9223372036854775807 marks an unset time
        val durationMs =
            exoPlayer.execute { exoPlayer.duration }
                .takeIf { it != C.TIME_UNSET }
        // 90500 ms becomes 90.5 seconds, and an unset duration becomes -1.0.
        return if (durationMs != null) durationMs / 1000.0 else -1.0
    }

    /**
     * Reads the live offset from the translator's player, not the wrapper passed to the
     * constructor, and returns null when it is unset.
     */
    override fun getLatency(): Double? {
        val player = liveOffsetTranslator.exoPlayer
        return player.execute { player.currentLiveOffset }
            .takeIf { it != C.TIME_UNSET }
            ?.let { it / 1000.0 }
    }

    override fun getMaxTimeShift(): Double =
        liveEdgeProvider.maxTimeShift

    override fun getTimeShift(): Double {
        val window = liveEdgeProvider.getLiveWindow()
        val timeShift =
            if (window == null) {
                0.0
            } else {
                // The live edge is worked out as in getLiveOffset, but with liveEdgeProvider's
                // player; a position of 20000 against an edge of 30000 gives -10.0, and with
                // maxTimeShift -5 the returned value is -5.0.
                val player = liveEdgeProvider.exoPlayer
                val currentPositionMs = player.execute { player.currentPosition }
                val targetOffset = liveEdgeProvider.getTargetLiveOffset()
                val liveEdgeMs =
                    if (targetOffset != null) {
                        val epochOffsetMs = window.elapsedRealtimeEpochOffsetMs
                        val nowMs =
                            if (epochOffsetMs != null) epochOffsetMs + SystemClock.elapsedRealtime()
                            else System.currentTimeMillis()
                        nowMs - toMillis(targetOffset) - window.windowStartTimeMs
                    } else {
                        window.liveEdgeMs
                    }
                (currentPositionMs - liveEdgeMs) / 1000.0
            }
        // Offsets closer than 3 seconds to the live edge count as no time shift
        return max(timeShift.takeIf { it <= -3.0 } ?: 0.0, liveEdgeProvider.maxTimeShift)
    }

    /**
     * Must be called before getDuration or seekToLiveEdgeIfNeeded reads the lateinit field.
     */
    override fun setPlaybackService(service: PlaybackService) {
        playbackService = service
    }
}
