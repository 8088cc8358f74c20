// Stands in for media3's ExoPlayer implementation (and the one-letter members the player calls) under its R8 name.
package w2

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters

typealias A_2 = ExoPlayer

/** Checks that the call comes from the player's application thread. */
fun ExoPlayer.m1() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread." }
}

/** The seek parameters in use. */
val ExoPlayer.G: SeekParameters get() = seekParameters

fun ExoPlayer.e1(seekParameters: SeekParameters?) = setSeekParameters(seekParameters)

fun ExoPlayer.O0(): Int = currentMediaItemIndex

fun ExoPlayer.F0(mediaItemIndex: Int, positionMs: Long) = seekTo(mediaItemIndex, positionMs)
