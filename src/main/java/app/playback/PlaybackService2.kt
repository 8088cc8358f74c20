package app.playback

import app.player2.ExoPlayerWrapper
import app.store.PlaybackStore
import subscription2.ErrorEmitter

/**
 * The playback service of a session: seeks the media player, counts the frame jumps it reports
 * and tells the player's listeners.
 */
class PlaybackService2(
    val store: PlaybackStore,
    val exoPlayer: ExoPlayerWrapper,
    val eventEmitter: ErrorEmitter,
) {
    /** Frames the media player dropped, in all. */
    var jumpsExecuted = 0

    /** While set, playback-start events change nothing. */
    var ignoreEvents = false

    /** A seek to the start waits until playback starts. */
    var pendingSeekToStart = false

    /** Seeks the media player to [time] seconds; [internal] seeks are the player's own. */
    fun seek(time: Double, internal: Boolean) {
        exoPlayer.dispatch { exoPlayer.player.seekTo((time * 1000).toLong()) }
    }
}
