package app.player2

// Sets one of the media player's flags, chosen by kind: 0 is play-when-ready.
internal class PlayerFlagCommand(
    val kind: Int,
    val player: ExoPlayerWrapper,
    val value: Boolean,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> player.exoPlayer.playWhenReady = value
        }
    }
}
