package app.player2

import androidx.media3.exoplayer.source.MediaSource

/** Sets the media player's playlist to [mediaSources]; with [resetPosition] playback starts over. */
internal class SourceListCommand(
    val player: ExoPlayerWrapper,
    val resetPosition: Boolean,
    val mediaSources: List<MediaSource>,
) : () -> Unit {
    override fun invoke() {
        player.exoPlayer.setMediaSources(mediaSources, resetPosition)
    }
}
