/*
 * Sets and reads the playback position through the player wrapper, with seconds as Doubles on the
 * outside. C.TIME_UNSET stands for no value in both directions, so a null position seeks with it
 * and an unset result reads back as null.
 */
package app.player.core

import androidx.media3.common.C
import app.player2.ExoPlayerWrapper
import exoplayer.PlayerAction
import exoplayer.PlayerQuery
import time.toMicroseconds

class PlayerPositionHelper(
    val exoPlayer: ExoPlayerWrapper
) {

    // -9223372036854775807L marks an unset time
    suspend fun seekTo(position: Double?) {
        exoPlayer.execute(PlayerAction(
            0,
            position?.let { toMicroseconds(it) } ?: C.TIME_UNSET,
            exoPlayer
        ))
    }

    /**
     * The Long result is divided by 1000 as an integer, then by 1000.0, so 2,500,999 becomes 2.5
     * and the last three digits are dropped.
     */
    suspend fun getCurrentPosition(): Double? = exoPlayer.execute(PlayerQuery(
            exoPlayer,
            2
        ))
        .takeIf { it != C.TIME_UNSET }
            ?.let { it / 1000 / 1000.0 }

    suspend fun getDuration(): Double? = exoPlayer.execute(PlayerQuery(
            exoPlayer,
            12
        ))
        .takeIf { it != C.TIME_UNSET }
            ?.let { it / 1000 / 1000.0 }
}
