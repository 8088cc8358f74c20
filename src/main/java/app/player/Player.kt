/*
 * Declares the whole public surface of the player engine as one interface, with no behaviour of
 * its own: playback control, track, quality and volume settings, render targets, casting, ads,
 * lifecycle forwarding and event listeners. A listener is added through on, keyed by its event
 * class, and the same class and action are passed to unsubscribe to drop it, while off takes the
 * action alone.
 */
package app.player

import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.ViewGroup
import app.buffer.BufferApi
import app.quality.VideoQuality
import app.source.Source
import app.thumbnail.Thumbnail
import app.vr.VrApi
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlin.reflect.KClass
import quality.AudioQuality

/**
 * The player engine: loads a playlist into the media player and plays, pauses, seeks and shifts
 * it, with its tracks, qualities, volume, views, casting and events.
 */
interface Player {
    /**
     * The result is nullable, so a time may have no thumbnail.
     */
    fun getThumbnail(time: Double): Thumbnail?
    fun getThumbnailPeriods(): List<Any>
    /**
     * Volume is an Int here, as getVolume returns it, and muting goes through mute and unmute.
     */
    fun setVolume(volume: Int)
    fun setTextureView(textureView: TextureView?)
    fun <E : Any> off(action: (E) -> Unit)
    fun setVideoQuality(qualityId: String)
    fun castStop()
    fun setAudio(trackId: String)
    fun setAdViewGroup(group: ViewGroup?)
    fun getSubtitle(): SubtitleTrack?
    fun setAudioQuality(qualityId: String)
    fun getAvailableAudioQualities(): List<AudioQuality>
    fun isAdPlaying(): Boolean
    fun getPlaybackVideoData(): VideoQuality?
    fun getBuffer(): BufferApi
    fun isStalled(): Boolean
    fun getPlaybackAudioData(): AudioQuality?
    fun skipAd()
    fun getRepeatMode(): Int
    fun getCurrentTime(): Double
    fun getDuration(): Double
    fun getMaxTimeShift(): Double
    fun getPlaybackSpeed(): Float
    fun getSource(): Source?
    fun getTimeShift(): Double
    fun getVolume(): Int
    fun destroy()
    fun castVideo()
    fun isLive(): Boolean
    fun isPaused(): Boolean
    fun isPlaying(): Boolean
    fun getSubtitleTracks(): List<SubtitleTrack>
    fun getConfig(): PlayerConfig
    fun getVr(): VrApi
    fun isCastAvailable(): Boolean
    /**
     * This is overloaded by the SurfaceHolder form below, and both forms accept null.
     */
    fun setSurface(surface: Surface?)
    fun unmute()
    /**
     * These four methods take the names of the Android lifecycle callbacks.
     */
    fun onPause()
    fun onResume()
    fun onStart()
    fun onStop()
    fun getAudioTrack(): AudioTrack?
    fun pause()
    fun play()
    fun setSurface(holder: SurfaceHolder?)
    fun isCasting(): Boolean
    fun getCurrentAudioQuality(): AudioQuality?
    fun seek(position: Double)
    fun setPlaybackSpeed(speed: Float)
    fun mute()
    fun timeShift(position: Double)
    fun <E : Any> unsubscribe(eventClass: KClass<E>, action: (E) -> Unit)
    /**
     * The track id is nullable here, unlike the one setAudio takes.
     */
    fun setSubtitle(trackId: String?)
    fun setMaxSelectableVideoQualityForViewportSize(width: Int, height: Int)
    fun <E : Any> on(eventClass: KClass<E>, action: (E) -> Unit)
    fun isVolumeMuted(): Boolean
    fun getVideoQuality(): VideoQuality?
}
