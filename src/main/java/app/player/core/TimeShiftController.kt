package app.player.core

import com.bitmovin.player.api.PlayerConfig
import coroutines.createScope
import exoplayer.ExoPlayerAdapter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lifecycle.Disposable
import scope.ScopeProvider
import app.playback.PlayerSource
import source.SourceProvider
import state.PlaybackStateStore
import state.SourceState
import time.TimeProvider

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
        val source = sourceProvider.getSource() as PlayerSource
        return store.getState(SourceState::class, source.id).offset.flow.value
    }

    fun getLiveWindow(): LiveWindow? {
        val sourceId = store.playbackState.activeSourceId.flow.value
        return store.getState(SourceState::class, sourceId).window.flow.value as? LiveWindow
    }

    override fun dispose() {
        scope.cancel()
    }

    /**
     * Example: startOffsetMs -30000 with no pending offset gives 30.0 seconds. The result is 0.0
     * when c.c is false or the window is not a LiveWindow.
     */
    val maxTimeShift: Double get() {
        if (!playerConfig.c.c) return 0.0
        val window = getLiveWindow() ?: return 0.0
        val pending = pendingOffset
        val sourceOffset = getSourceOffset()
        // The pending offset counts only when both it and the source offset are known.
        val offset = if (pending != null && sourceOffset != null) pending - sourceOffset else 0.0
        val timeShift = -(window.startOffsetMs / 1000.0 + offset)
        // A shift above the source limit yields 0.0 rather than the limit.
        if (timeShift > (sourceProvider.getSource() as PlayerSource).getConfig().timeShiftLimit) {
            return 0.0
        }
        return timeShift
    }
}
