package app.player2

import w2.e0_2
import w2.*

// Seeks with the given seek parameters, then restores the previous ones.
internal class SeekCommand(
    val player: ExoPlayerWrapper,
    val seekParameters: e0_2,
    val positionUs: Long,
) : () -> Unit {

    override fun invoke() {
        val exoPlayer = player.exoPlayer
        exoPlayer.m1()
        val oldSeekParameters = exoPlayer.G
        exoPlayer.e1(seekParameters)
        // F0 runs between two e1 calls, so seekParameters apply only to this seek and G is
        // restored afterwards.
        exoPlayer.F0(exoPlayer.O0(), positionUs)
        exoPlayer.e1(oldSeekParameters)
    }
}
