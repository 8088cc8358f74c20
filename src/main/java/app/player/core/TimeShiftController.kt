/*
 * Computes how far back playback may shift on the active live source. Construction launches a
 * TimeShiftMonitor in a scope of its own, and that monitor hands source ids to a
 * SourceIdCollector; dispose cancels the scope. maxTimeShift combines the stored LiveWindow's
 * start offset with the pending offset measured against the source offset, bounded by the source's
 * timeShiftLimit.
 */
package app.player.core

import com.bitmovin.player.api.PlayerConfig
import coroutines.createScope
import app.player2.ExoPlayerWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.lifecycle.Disposable
import coroutines.ScopeProvider
import app.playback.PlayerSource
import app.playback.ActiveSourceResolver
import app.store.PlaybackStore
import app.store.PlayerStateKey
import app.player.core.PlaybackTimeProvider

class TimeShiftController(
    val store: PlaybackStore,
    val exoPlayer: ExoPlayerWrapper,
    val timeProvider: PlaybackTimeProvider,
    coroutineScope: ScopeProvider,
    val playerConfig: PlayerConfig,
    val sourceProvider: ActiveSourceResolver,
) : Disposable {

    /**
     * Seconds. Reset to null by SourceIdCollector when a source id arrives; maxTimeShift uses it
     * only while the source offset is also known.
     */
    var pendingOffset: Double? = null

    val scope = createScope(coroutineScope, null)

    init {
        scope.launch(block = TimeShiftMonitor(this))
    }

    fun getSourceOffset(): Double? {
        // Throws if the active source is not a PlayerSource. This reads the resolver's active
        // source, while getLiveWindow reads the store's active source id.
        val source = sourceProvider.getActiveSource() as PlayerSource
        return store.getState(PlayerStateKey::class, source.id).offset.value
    }

    fun getLiveWindow(): LiveWindow? {
        val sourceId = store.playbackState.activeSourceId.value
        return store.getState(PlayerStateKey::class, sourceId).playbackState.value as? LiveWindow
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
        // Example: a pending offset of 12 and a source offset of 2 give an offset of 10, so a
        // startOffsetMs of -30000 yields 20.0. If the active source's timeShiftLimit were 15, the
        // result would be 0.0.
        val offset = if (pending != null && sourceOffset != null) pending - sourceOffset else 0.0
        val timeShift = -(window.startOffsetMs / 1000.0 + offset)
        if (timeShift > (sourceProvider.getActiveSource() as PlayerSource).config.timeShiftLimit) {
            return 0.0
        }
        return timeShift
    }
}
