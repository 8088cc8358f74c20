package app.player.core

import com.bitmovin.player.api.PlayerConfig
import coroutines.createScope
import app.player2.ExoPlayerWrapper as ExoPlayerAdapter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.lifecycle.Disposable
import coroutines.ScopeProvider
import app.playback.PlayerSource
import app.playback.ActiveSourceResolver as SourceProvider
import app.store.PlaybackStore as PlaybackStateStore
import app.store.PlayerStateKey as SourceState
import app.player.core.PlaybackTimeProvider as TimeProvider

class TimeShiftController(
    val store: PlaybackStateStore,
    val exoPlayer: ExoPlayerAdapter,
    val timeProvider: TimeProvider,
    coroutineScope: ScopeProvider,
    val playerConfig: PlayerConfig,
    val sourceProvider: SourceProvider,
) : Disposable {

    var pendingOffset: Double? = null

    val scope = createScope(coroutineScope, null)

    init {
        scope.launch(block = TimeShiftMonitor(this))
    }

    fun getSourceOffset(): Double? {
        val source = sourceProvider.getActiveSource() as PlayerSource
        return store.getState(SourceState::class, source.id).offset.value
    }

    fun getLiveWindow(): LiveWindow? {
        val sourceId = store.playbackState.activeSourceId.value
        return store.getState(SourceState::class, sourceId).playbackState.value as? LiveWindow
    }

    /** The live offset the stream asks for, in seconds; null while it asks for none. */
    fun getTargetLiveOffset(): Double? =
        exoPlayer.execute { exoPlayer.player.currentMediaItem?.liveConfiguration?.targetOffsetMs }
            ?.takeIf { it != androidx.media3.common.C.TIME_UNSET }
            ?.let { it / 1000.0 }

    override fun dispose() {
        scope.cancel()
    }

    /**
     * Example: startOffsetMs -30000 with no pending offset gives 30.0 seconds. The result is 0.0
     * when time shift is disabled or the window is not a LiveWindow.
     */
    val maxTimeShift: Double get() {
        if (!playerConfig.playbackConfig.isTimeShiftEnabled) return 0.0
        val window = getLiveWindow() ?: return 0.0
        val pending = pendingOffset
        val sourceOffset = getSourceOffset()
        // The pending offset counts only when both it and the source offset are known.
        val offset = if (pending != null && sourceOffset != null) pending - sourceOffset else 0.0
        val timeShift = -(window.startOffsetMs / 1000.0 + offset)
        // A shift above the source limit yields 0.0 rather than the limit.
        if (timeShift > (sourceProvider.getActiveSource() as PlayerSource).config.timeShiftLimit) {
            return 0.0
        }
        return timeShift
    }
}
