package app.player2

/** Moves the media player's playhead: kind 1 seeks to [positionMs] in the current item. */
internal class PositionCommand(
    val kind: Int,
    val positionMs: Long,
    val player: ExoPlayerWrapper,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> player.exoPlayer.seekTo(positionMs)
        }
    }
}
