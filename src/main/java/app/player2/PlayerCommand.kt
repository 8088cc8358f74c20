package app.player2

import android.os.Handler
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import kotlinx.coroutines.android.asCoroutineDispatcher

// Runs the player operation selected by caseId.
internal class PlayerCommand(
    val player: ExoPlayerWrapper,
    val caseId: Int,
) : () -> Any {

    override fun invoke(): Any {
        val exoPlayer = player.exoPlayer
        return when (caseId) {
            0 -> exoPlayer.currentPosition
            1 -> exoPlayer.rendererCount
            2 -> player.stats.targetLiveOffsetUs
            3 -> exoPlayer.playbackState
            4 -> Handler(exoPlayer.applicationLooper).asCoroutineDispatcher("ExoPlayer app thread dispatcher")
            5 -> Handler(exoPlayer.playbackLooper).asCoroutineDispatcher("ExoPlayer playback thread dispatcher")
            6 -> exoPlayer.setVideoSurface(player.surface)
            7 -> exoPlayer.setVolume(player.volume)
            8 -> exoPlayer.setAudioAttributes(player.audioAttributes, false)
            9 -> exoPlayer.contentPosition
            10 -> {
                exoPlayer.stop()
                player.post(PlayerFlagCommand(0, player, false))
                Unit
            }
            11 -> exoPlayer.playbackParameters
            // The live offset the speed control aims at (unset until a live stream plays).
            12 -> player.stats.targetLiveOffsetUs
            // Removes every media item.
            13 -> exoPlayer.removeMediaItems(0, Int.MAX_VALUE)
            14 -> (0 until exoPlayer.rendererCount).mapNotNull { index ->
                exoPlayer.getRenderer(index).takeIf { renderer -> renderer.trackType == 2 } as? MediaCodecVideoRenderer
            }
            15 -> exoPlayer.duration
            16 -> exoPlayer.currentTimeline
            17 -> exoPlayer.playWhenReady
            18 -> exoPlayer.currentTracks
            19 -> exoPlayer.prepare()
            20 -> exoPlayer.playbackState
            21 -> exoPlayer.contentBufferedPosition
            22 -> {
                val mTracks = 1
                // The renderer count comes from case 1 through post; renderers 0 until that count
                // are then collected.
                val nextMediaItemIndex =
                    (player.post(PlayerCommand(player, mTracks)) as Number).toInt()
                (0 until nextMediaItemIndex).map { exoPlayer.getRenderer(it) }.toTypedArray()
            }
            23 -> exoPlayer.release()
            // The sentinel for an empty timeline or a window without a start time; otherwise the
            // window's current time less its start less the content position.
            else -> exoPlayer.currentLiveOffset
        }
    }

}
