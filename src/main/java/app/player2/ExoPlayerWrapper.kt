package app.player2

import android.os.Handler
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import app.lifecycle.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The player's hold on the media player: its listeners and the state the player services read.
 * Every call must come from the media player's application thread.
 */
class ExoPlayerWrapper(val player: Player) {
    private val mainHandler = Handler(player.applicationLooper)

    /** The media player itself, where the player runs on the full media player. */
    val exoPlayer: ExoPlayer get() = player as ExoPlayer

    var destroyed: Boolean = false

    var playerListeners: Set<Player.Listener> = emptySet()

    var analyticsListeners: Set<AnalyticsListener> = emptySet()

    /** The video output last handed to the media player: a texture view, a surface or a surface holder. */
    var textureView: TextureView? = null
    var surface: Surface? = null
    var surfaceHolder: SurfaceHolder? = null

    /** The volume and audio attributes last handed to the media player. */
    var volume: Float = 1f
    var audioAttributes: AudioAttributes = AudioAttributes.DEFAULT

    /** The live speed control for the media player's builder: it holds the live offset it aims at. */
    val stats: DefaultLivePlaybackSpeedControl = DefaultLivePlaybackSpeedControl.Builder().build()

    /** Makes dispatchers on the media player's application and playback threads. */
    val executorHolder: DispatcherFactory = DispatcherFactory()

    /** The scope of the player's own work on the media player; cancelled when the player is destroyed. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The wrapper's hold on the media player's events: disposing it removes the listeners. */
    val subscription: Disposable = object : Disposable {
        override fun dispose() = playerListeners.forEach(player::removeListener)
    }

    fun addListener(listener: Player.Listener) {
        playerListeners = playerListeners + listener
        player.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        playerListeners = playerListeners - listener
        player.removeListener(listener)
    }

    /** The media player's renderers. */
    val renderers: List<Renderer>
        get() = List(exoPlayer.rendererCount) { exoPlayer.getRenderer(it) }

    /** Turns the track types of [renderers] off, or back on. */
    fun setRenderersDisabled(renderers: List<Renderer>, disabled: Boolean) = dispatch {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .apply { renderers.forEach { setTrackTypeDisabled(it.trackType, disabled) } }
            .build()
    }

    /** Runs [action] on the media player's thread. */
    fun dispatch(action: () -> Unit) = runOnPlayerThread(action)

    fun getCurrentTimeline(): Timeline = player.currentTimeline

    fun currentTimeline(): Timeline = player.currentTimeline

    val playbackState: Int get() = player.playbackState

    /** In milliseconds. */
    val currentPosition: Long get() = player.currentPosition

    /** In milliseconds; unset while unknown. */
    val duration: Long get() = player.duration

    /** In milliseconds; unset while the media player plays no live stream. */
    val currentLiveOffset: Long get() = player.currentLiveOffset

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

    /** Runs [command] on the media player's thread and returns what it gives. */
    fun <T> post(command: () -> T): T = execute(command)

    fun release() {
        playerListeners.toList().forEach(::removeListener)
        player.release()
        destroyed = true
    }
}
