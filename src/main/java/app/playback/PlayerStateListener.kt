/*
 * Passes player callbacks to the PlaybackStateHandler. Every callback is ignored once the handler
 * is disposed or while the store reports a cast connection that is connecting or connected. The
 * handler's steps emit events whose handlers may dispose it, so disposal is checked again between
 * steps.
 */
package app.playback

import androidx.media3.common.Player
import app.store.flow
import connection.isConnectingOrConnected
import playbackstate.PlayerStatus
import playerstore.SetPlayerStatus

internal class PlayerStateListener(val handler: PlaybackStateHandler) : Player.Listener {

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        handler.apply {
            if (!disposed && !store.active.connecting.flow.value.isConnectingOrConnected()) {
                val player = exoPlayer
                // When the reason is 1, the suppression update is skipped and only the playback
                // state is handled again.
                if (reason != 1) {
                    val playbackState = player.playbackState
                    updateSuppression(
                        playbackState,
                        player.execute { player.internalPlayer.playbackSuppressionReason },
                        playWhenReady
                    )
                    // The emitted play or pause events may have disposed the handler, and handling
                    // the state afterwards would act on a detached player.
                    if (disposed) return
                }
                handlePlaybackState(player.playbackState)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        handler.apply {
            if (disposed || store.active.connecting.flow.value.isConnectingOrConnected()) return
            // Reaching ready (3) without any change to the status means no transition happened, so
            // the status is reset to Idle.
            val before = currentState()
            handlePlaybackState(playbackState)
            if (disposed) return
            if (playbackState == 3 && currentState() == before) store.dispatch(SetPlayerStatus(PlayerStatus.Idle))
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        handler.apply {
            if (!disposed && !store.active.connecting.flow.value.isConnectingOrConnected()) {
                val player = exoPlayer
                // The callback supplies only the reason, so playWhenReady is read from the player.
                val playWhenReady = player.execute { player.internalPlayer.playWhenReady }
                updateSuppression(player.playbackState, playbackSuppressionReason, playWhenReady)
            }
        }
    }
}
