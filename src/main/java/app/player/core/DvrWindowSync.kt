/*
 * Keeps the stored window information of one source in step with the player's timeline.
 * Construction registers the object as a listener on the player wrapper, and dispose removes it,
 * so updates run from creation until dispose is called. On each timeline callback it finds this
 * source's window, converts it and dispatches SetWindowInformation. Once a window is stored, each
 * later window keeps the stored base values.
 */
package app.player.core

import androidx.media3.common.Timeline
import subscription2.ErrorEmitter
import com.bitmovin.player.api.event.SourceEvent.Warning
import app.player2.ExoPlayerWrapper
import app.player2.TimelineUtils.findWindowBySourceId as findSourceWindow
import app.lifecycle.Disposable
import n2.G_2
import n2.k
import app.store.PlayerStateKey
import app.store.PlaybackStore
import app.store.SetWindowInformation
import timeline.toSourceWindow
import com.bitmovin.player.api.deficiency.SourceWarningCode

internal class DvrWindowSync(
    private val sourceId: String,
    private val store: PlaybackStore,
    private val eventEmitter: ErrorEmitter,
    private val exoPlayer: ExoPlayerWrapper
) : Disposable, G_2 {
    init {
        exoPlayer.addListener(this)
    }

    override fun dispose() {
        exoPlayer.removeListener(this)
    }

    override fun q(timeline: Timeline, reason: Int) {
        // The stored window is read before the timeline is processed. On the first update it is
        // null, so the converted window is stored as it is.
        val currentLiveWindow = store.getState(PlayerStateKey::class, sourceId).playbackState.value
        val window = try {
            // Returns without dispatching when the timeline has no window for sourceId, or when
            // the found window's k is true.
            val timelineWindow = findSourceWindow(timeline, sourceId) ?: return
            val timeShiftWindow = if (!timelineWindow.k) timelineWindow else null
            if (timeShiftWindow == null) {
                return
            }
            timeShiftWindow.toSourceWindow()
        } catch (e: Exception) {
            // A lookup or conversion failure becomes a warning event carrying the exception
            // message or a fallback text, and the store keeps its previous window.
            eventEmitter.emit(Warning(SourceWarningCode.General,
                e.message ?: "Unable to process DVR window"))
            return
        }

        store.dispatch(SetWindowInformation(sourceId, when (currentLiveWindow) {
            null -> window
            else -> {
                // A dynamic window is shifted onto the base values of the stored window
                val start = if (window.isDynamic) {
                    // Example: a new start of 100, a stored baseStart of 40 and a new baseOffset
                    // of 10 give 130. A static window keeps its own start unchanged.
                    window.start + currentLiveWindow.baseStart - window.baseOffset
                } else {
                    window.start
                }
                when (window) {
                    is LiveWindow -> LiveWindow(
                        start,
                        currentLiveWindow.baseStart, currentLiveWindow.baseOffset,
                        window.isDynamic, window.duration,
                        window.defaultPosition,
                        window.startOffsetMs, window.endOffsetMs,
                    )
                    is StaticWindow -> StaticWindow(
                        start,
                        currentLiveWindow.baseStart, currentLiveWindow.baseOffset,
                        window.isDynamic, window.duration,
                        window.defaultPosition
                    )
                }
            }
        }))
    }
}
