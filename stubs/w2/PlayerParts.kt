// Stands in for parts of media3's ExoPlayer implementation (the internal player, the noisy-audio and lock managers, a renderer's and the live speed control's one-letter fields), through the player's public calls.
package w2

import android.os.Looper
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import com.google.common.base.Supplier

/** The playback thread's side of [player]. */
class InternalPlayer(private val player: ExoPlayer) {
    /** Released. */
    val D: Boolean get() = player.isReleased

    /** The playback thread's looper. */
    val j: Looper get() = player.playbackLooper

    /** The playback thread's messages. */
    val h: MessageHandler = MessageHandler(player)

    /** How long a release may take, in milliseconds. */
    val t: Long = ExoPlayer.DEFAULT_RELEASE_TIMEOUT_MS

    /** Waits, holding this object's lock, until [condition] holds or [timeoutMs] have passed. */
    fun y0(condition: Supplier<Boolean>, timeoutMs: Long) {
        val lock = this as Object
        val deadline = System.currentTimeMillis() + timeoutMs
        var remaining = timeoutMs
        while (!condition.get() && remaining > 0) {
            try {
                lock.wait(remaining)
            } catch (interrupted: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            remaining = deadline - System.currentTimeMillis()
        }
    }

    class MessageHandler(private val player: ExoPlayer) {
        /** Sends the playback thread message [what]: 7 releases it, through the player's public release. */
        fun e(what: Int) {
            if (what == 7) player.release()
        }
    }
}

class AudioBecomingNoisyManager(private val player: ExoPlayer) {
    fun j(enabled: Boolean) = player.setHandleAudioBecomingNoisy(enabled)
}

/** A wake or wifi lock: staying awake holds it in [wakeMode]. */
class LockManager(private val player: ExoPlayer, private val wakeMode: Int) {
    fun f(stayAwake: Boolean) = player.setWakeMode(if (stayAwake) wakeMode else androidx.media3.common.C.WAKE_MODE_NONE)
}

/** The renderer's track type. */
val Renderer.b: Int get() = trackType

/** The live offset the speed control aims at, in microseconds. */
val DefaultLivePlaybackSpeedControl.f: Long get() = targetLiveOffsetUs

/** The smoothed minimum possible live offset and its deviation, in microseconds: private in media3, read by reflection. */
val DefaultLivePlaybackSpeedControl.n: Long get() = privateLong("smoothedMinPossibleLiveOffsetUs")
val DefaultLivePlaybackSpeedControl.o: Long get() = privateLong("smoothedMinPossibleLiveOffsetDeviationUs")
private fun DefaultLivePlaybackSpeedControl.privateLong(name: String) =
    DefaultLivePlaybackSpeedControl::class.java.getDeclaredField(name).apply { isAccessible = true }.getLong(this)
