package app.cast2

import androidx.media3.common.Player
import app.player.api.PlayerApi
import com.bitmovin.player.api.event.PlayerEvent
import subscription2.EventEmitter

/**
 * Hands local playback over to casting and back: when a cast device is being waited for, it notes
 * whether the local media player was playing and pauses it; when casting stops, it resumes local
 * playback if it was playing then.
 */
class AudioPlayer(
    val eventEmitter: EventEmitter,
    val castEventEmitter: EventEmitter,
    val mediaPlayer: Player,
    val controls: PlayerApi,
) {
    /** Set when the session ends, before the listeners are removed. */
    var isDisposed = false

    /** Whether playback has been reported playing since casting last started. */
    var playingReported = false

    /** Whether the local media player was playing when casting began. */
    var wasPlaying = false

    init {
        eventEmitter.on(PlayerEvent.Playing::class, ::onPlaying)
        eventEmitter.on(PlayerEvent.CastWaitingForDevice::class, ::onCastWaitingForDevice)
        eventEmitter.on(PlayerEvent.CastStarted::class, ::onCastStarted)
        castEventEmitter.subscribe(PlayerEvent.CastStopped::class, ::onCastStopping)
    }

    fun onPlaying(event: PlayerEvent.Playing) {
        playingReported = true
    }

    fun onCastWaitingForDevice(event: PlayerEvent.CastWaitingForDevice) {
        // Read before the pause, which would otherwise always report not playing.
        wasPlaying = mediaPlayer.isPlaying
        controls.pause()
    }

    fun onCastStarted(event: PlayerEvent.CastStarted) = onCastStarted(this)

    fun onCastStopping(event: PlayerEvent.CastStopped) = onCastEnded(this)

    companion object {
        /** The receiver now plays: its own Playing is awaited. */
        @JvmStatic
        fun onCastStarted(player: AudioPlayer) {
            player.playingReported = false
        }

        /** Local playback resumes only if it was playing when casting began. */
        @JvmStatic
        fun onCastEnded(player: AudioPlayer) {
            if (player.isDisposed) return
            if (player.wasPlaying) player.controls.play()
            player.wasPlaying = false
        }
    }
}
