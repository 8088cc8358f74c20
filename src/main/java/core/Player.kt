/*
 * Declares the player contract that the app codes against, with no logic of its own. Read-only
 * properties report position, length, live state and readiness. The methods control playback, pick
 * tracks and qualities, send video to a view group, surface, holder or texture, and register
 * listeners by event class. Track and config types come from the Bitmovin player API.
 */
package core

import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.ViewGroup
import app.quality.VideoQuality
import buffer.BufferInfo
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import info.PlaybackInfo
import media.MediaSource
import quality.AudioQuality
import thumbnail.ThumbnailInfo
import kotlin.reflect.KClass

/**
 * The player as the app drives it: loading aside, playback control, times, tracks, qualities,
 * volume, video output, casting and events.
 */
interface Player {
    /**
     * Current position, as a Double, like duration, maxTimeShift and the time that seek takes.
     */
    val currentTime: Double
    val duration: Double
    val maxTimeShift: Double
    val playbackSpeed: Float
    val source: MediaSource?
    val timeShift: Double
    val volume: Int
    val isLive: Boolean
    val isPaused: Boolean
    val isPlaying: Boolean
    val isReady: Boolean
    val isFullscreen: Boolean

    /**
     * Nullable, so a time with no thumbnail can give null.
     */
    fun thumbnailAt(time: Double): ThumbnailInfo?
    fun videoQualities(): List<VideoQuality?>?
    fun selectAudioTrack(index: Int)
    /**
     * Each video output setter takes null, which is allowed by its type.
     */
    fun setTextureView(view: TextureView?)
    /**
     * Takes only the lambda, unlike removeEventListener, which also takes the event class.
     */
    fun <E : Any> removeListener(action: (E) -> Unit)
    fun setVideoQuality(qualityId: String)
    fun goLive()
    fun setAudioTrack(trackId: String)
    fun attachView(group: ViewGroup?)
    fun currentSubtitleTrack(): SubtitleTrack?
    fun setAudioQuality(qualityId: String)
    /**
     * Both the list and its entries are nullable, as with the audio tracks and video qualities.
     */
    fun subtitleTracks(): List<SubtitleTrack?>?
    fun currentVideoQuality(): VideoQuality
    fun play()
    fun pause()
    fun mute()
    fun reset()
    fun release()
    /**
     * onStart, onStop, onPause and onResume are named after the host's lifecycle callbacks they
     * pair with.
     */
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
    /**
     * The key is nullable.
     */
    fun setLicenseKey(key: String?)
    fun setSurface(surface: Surface?)
    fun setSurfaceHolder(surfaceHolder: SurfaceHolder?)
    fun setSurfaceSize(width: Int, height: Int)
    fun isCastAvailable(): Boolean
    fun audioTracks(): List<AudioTrack?>?
    fun bufferInfo(): BufferInfo
    fun videoQuality(): VideoQuality
    fun currentAudioTrack(): AudioTrack?
    fun timeShift(offset: Double)
    fun playerConfig(): PlayerConfig
    /**
     * A listener is keyed by its event class; removeEventListener takes the same class and lambda
     * to undo it.
     */
    fun <E : Any> addListener(eventClass: KClass<E>, action: (E) -> Unit)
    fun hasEnded(): Boolean
    fun state(): Int
    fun clearCache()
    fun stopPlayback()
    fun playbackInfo(): PlaybackInfo
    fun preferredAudioQuality(): AudioQuality
    fun currentAudioQuality(): AudioQuality?
    fun seek(time: Double)
    fun setPlaybackSpeed(speed: Float)
    fun <E : Any> removeEventListener(eventClass: KClass<E>, action: (E) -> Unit)
    fun isInitialized(): Boolean
}
