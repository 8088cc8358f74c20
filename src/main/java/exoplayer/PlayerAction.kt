package exoplayer

import app.player2.ExoPlayerWrapper

/**
 * A change to the media player, picked by [kind]: kind 0 seeks to [value] microseconds, or to
 * the default position when [value] is unset.
 */
class PlayerAction(private val kind: Int, private val value: Long, private val player: ExoPlayerWrapper) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (value == androidx.media3.common.C.TIME_UNSET) {
                player.player.seekToDefaultPosition()
            } else {
                player.player.seekTo(value / 1000)
            }
            else -> throw IllegalArgumentException("No player action of kind $kind")
        }
    }
}

/**
 * A reading of the media player, picked by [kind], in microseconds (unset when unknown): kind 2
 * the position in the current item, kind 12 the item's duration.
 */
class PlayerQuery(private val player: ExoPlayerWrapper, private val kind: Int) : () -> Long {
    override fun invoke(): Long = when (kind) {
        2 -> toUs(player.currentPosition)
        12 -> toUs(player.duration)
        else -> throw IllegalArgumentException("No player query of kind $kind")
    }

    private fun toUs(ms: Long): Long = if (ms == androidx.media3.common.C.TIME_UNSET) ms else ms * 1000
}
