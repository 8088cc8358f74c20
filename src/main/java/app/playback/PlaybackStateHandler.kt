package app.playback

import app.lifecycle.Disposable
import subscription2.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent.Warning
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent.Paused
import com.bitmovin.player.api.event.PlayerEvent.Play as PlayButtonEvent
import com.bitmovin.player.api.event.PlayerEvent.Ready
import app.player2.ExoPlayerWrapper
import app.store.PlaybackStatus
import playbackstate.PlayerStatus
import playbackstate.StallReason
import playbackstate.SuppressionReason
import app.store.PlaybackStore
import app.store.SetPlaybackState
import app.store.Action
import app.store.flow
import playerstore.SuppressionAction
import stateext.isPlaying
import com.bitmovin.player.api.deficiency.PlayerWarningCode

/**
 * Translates playback state changes of the internal player into [Action]s and events.
 * Disposing it detaches it from the player.
 */
internal class PlaybackStateHandler(
    val store: PlaybackStore,
    val eventEmitter: EventEmitter,
    val exoPlayer: ExoPlayerWrapper
) : Disposable {

    var readyEmitted = false
    var disposed = false
    val stateListener = PlayerStateListener(this)

    /**
     * The player's current state is applied once at construction, so a handler attached to a
     * player that is already running starts in sync.
     */
    init {
        exoPlayer.addListener(stateListener)
        val playWhenReady = exoPlayer.execute { exoPlayer.internalPlayer.playWhenReady }
        updateSuppression(
            exoPlayer.playbackState,
            exoPlayer.execute { exoPlayer.internalPlayer.playbackSuppressionReason },
            playWhenReady
        )
        handlePlaybackState(exoPlayer.playbackState)
    }

    /**
     * Returns the current [PlayerStatus] from the store.
     */
    fun currentState(): PlayerStatus = store.playbackState.status.flow.value

    /**
     * Handles playback state changes of the player, updating the store and emitting the
     * ready event the first time the player becomes ready.
     */
    fun handlePlaybackState(state: Int) {
        store.apply {
            val isPlaying = playbackState.snapshot.flow.value.isPlaying()
            // 2 = buffering, 3 = ready, 4 = ended
            when {
                state == 3 -> {
                    // Ready fires only on the first ready state for this handler, because
                    // readyEmitted is never reset.
                    if (!readyEmitted) {
                        readyEmitted = true
                        emit(eventEmitter, Ready())
                    }
                    if (isPlaying) dispatch(SetPlaybackState(PlaybackStatus.Playing))
                }
                state == 2 -> {
                    // Buffering marks playback as stalled only from Idle, or from a status whose
                    // stall is Internal. Any other stall returns without dispatching anything.
                    when (val status = currentState()) {
                        is PlayerStatus.Idle -> Unit
                        is PlayerStatus.Buffering -> if (status.stall != StallReason.Internal) return
                        is PlayerStatus.Paused -> if (status.stall != StallReason.Internal) return
                    }
                    if (isPlaying) dispatch(SetPlaybackState(PlaybackStatus.Stalled))
                }
                state == 4 -> dispatch(SetPlaybackState(PlaybackStatus.Finished))
            }
        }
    }

    /**
     * Maps `playWhenReady` and playback suppression reason changes to store actions and
     * play or pause events.
     */
    fun updateSuppression(state: Int, suppressionReason: Int, playWhenReady: Boolean) {
        store.apply {
            // isPlaying is read before any dispatch, so the play and pause events reflect the
            // state from before this update.
            val isPlaying = playbackState.snapshot.flow.value.isPlaying()
            // Suppression reasons: 0 = none, 1 = transient audio focus loss, 3 = unsuitable audio route
            if (playWhenReady && suppressionReason == 0) {
                dispatch(SetPlaybackState(PlaybackStatus.Play))
                if (!isPlaying) emit(eventEmitter, PlayButtonEvent(playbackState.currentTime.flow.value))
                // Play is always dispatched, but Playing follows only when the player is already
                // ready (3).
                if (state == 3) dispatch(SetPlaybackState(PlaybackStatus.Playing))
            } else {
                val action: Action = when (suppressionReason) {
                    0 -> SetPlaybackState(PlaybackStatus.Paused)
                    1 -> SuppressionAction(SuppressionReason.TransientAudioFocusLoss)
                    3 -> SuppressionAction(SuppressionReason.UnsuitableAudioRoute)
                    else -> SuppressionAction(SuppressionReason.Unknown).also {
                        eventEmitter.emit(Warning(PlayerWarningCode.General, "Unknown playback suppression reason detected"))
                    }
                }
                dispatch(action)
                if (isPlaying) emit(eventEmitter, Paused(playbackState.currentTime.flow.value))
            }
        }
    }

    /**
     * Emits the event and, if handling it disposed this handler, emits a warning about
     * incorrect API usage.
     */
    fun <T : Event> emit(emitter: EventEmitter, event: T) {
        emitter.emit(event)

        // Handling the event may have unloaded the player
        if (disposed) {
            val simpleName = event::class.java.kotlin.simpleName
            val message = "Possible incorrect API usage: `$simpleName` event handling caused the player to be unloaded. " +
                "If you are calling `Player.unload()` or `Player.destroy()`, please make sure to dispatch " +
                "it to the main looper (E.g. with `mainHandler.post {}` or `mainScope.launch {}`)."
            emitter.emit(Warning(PlayerWarningCode.IncorrectApiUsage, message))
        }
    }

    /**
     * Detaches the handler from the player.
     */
    override fun dispose() {
        // Set before removing the listener, so callbacks already in progress see the flag and
        // stop.
        disposed = true
        exoPlayer.removeListener(stateListener)
    }
}
