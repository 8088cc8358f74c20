package app.player2

import android.os.Handler
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer

/**
 * The player's hold on the media player: its listeners and the state the player services read.
 * Every call must come from the media player's application thread.
 */
class ExoPlayerWrapper(val player: Player) {
    private val mainHandler = Handler(player.applicationLooper)

    /** The media player itself, where the player runs on the full media player. */
    val exoPlayer: ExoPlayer get() = player as ExoPlayer

    var destroyed: Boolean = false
        private set

    val playerListeners = mutableListOf<Player.Listener>()

    fun addListener(listener: Player.Listener) {
        playerListeners.add(listener)
        player.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        playerListeners.remove(listener)
        player.removeListener(listener)
    }

    fun getCurrentTimeline(): Timeline = player.currentTimeline

    val playbackState: Int get() = player.playbackState

    /** In milliseconds. */
    val currentPosition: Long get() = player.currentPosition

    /** In milliseconds; unset while unknown. */
    val duration: Long get() = player.duration

    /** Runs [action] on the media player's thread: at once when already there. */
    fun runOnPlayerThread(action: () -> Unit) {
        if (player.applicationLooper.thread == Thread.currentThread()) action() else mainHandler.post(action)
    }

    /** The media player the services call. */
    val internalPlayer: Player get() = player

    /** Runs [task] on the media player's thread and returns what it gives, waiting for it. */
    fun <T> execute(task: () -> T): T {
        if (player.applicationLooper.thread == Thread.currentThread()) return task()
        val result = java.util.concurrent.FutureTask(task)
        mainHandler.post(result)
        return result.get()
    }

    fun release() {
        playerListeners.toList().forEach(::removeListener)
        player.release()
        destroyed = true
    }
}
