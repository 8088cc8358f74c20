/*
 * Wraps a PlayerImpl behind the Player interface and forwards almost every call and property read
 * straight to it. It also keeps its own set of EventSink callbacks for ad-related notifications.
 * Building the object registers handlers for ten player and source event types through
 * addListener, which forwards to player.on, so the wrapped player must already accept
 * subscriptions at that point. loadSource tells every sink about the new source config before
 * handing the source to the player, then marks the wrapper dirty. dispatchAdCallbacks sends one
 * notification to every sink, and ProgressTracker reads callbacks, current time and duration back
 * from this instance through reflective getters.
 */
package app.player.core2

import thumbnail.ThumbnailInfo
import app.quality.VideoQuality
import ads.EventSink
import media.MediaSource
import info.PlaybackInfo
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.ViewGroup
import app.playback.PlayerSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import core.Player
import buffer.BufferInfo
import event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import quality.AudioQuality
import kotlin.reflect.KClass
import app.ui.ReflectedPropertyGetter
import app.video.quality.autoVideoQuality

class DelegatingPlayer(
    val player: PlayerImpl,
) : Player {

    /**
     * Each add replaces the whole set instead of changing it in place, so a loop that is already
     * iterating keeps the set it started with. Adding a sink equal to one already present leaves
     * the set unchanged.
     */
    var videoAdPlayerCallbacks: Set<EventSink> = emptySet()
    /**
     * This is a read-only view of the same set, and it is the property the reflective getter
     * handed to timeProperties resolves to.
     */
    val videoAdCallbacks: Set<EventSink> get() = videoAdPlayerCallbacks

    /**
     * Property initializers run in declaration order, so this tracker exists before the init block
     * subscribes to events. Each of its three getters is bound to this instance, so a read goes
     * through this wrapper on to player at call time.
     */
    internal val timeProperties = ProgressTracker(LayoutDirectionReference(0, 0, DelegatingPlayer::class.java, this, "videoAdCallbacks", "getVideoAdCallbacks()Ljava/util/Set;"), ReflectedPropertyGetter(0, 3, DelegatingPlayer::class.java, this, "currentTime", "getCurrentTime()D"), ReflectedPropertyGetter(0, 4, DelegatingPlayer::class.java, this, "duration", "getDuration()D"))

    /**
     * Starts as true and is set to true again by every loadSource; no code in this class sets it
     * back to false.
     */
    var dirty: Boolean = true

    init {
        // Route player and source events to this wrapper's handlers
        addListener(PlayerEvent.Error::class, ::onPlayerError)
        addListener(PlayerEvent.Paused::class, ::onPaused)
        addListener(PlayerEvent.Play::class, ::onPlay)
        addListener(PlayerEvent.Playing::class, ::onPlaying)
        addListener(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        addListener(SourceEvent.Loaded::class, ::onSourceLoaded)
        addListener(SourceEvent.Error::class, ::onSourceError)
        addListener(PlayerEvent.TimeChanged::class, ::onTimeChanged)
        addListener(PlayerEvent.StallStarted::class, ::onStallStarted)
        addListener(PlayerEvent.StallEnded::class, ::onStallEnded)
    }

    private fun onPlayerError(event: PlayerEvent.Error) {}

    private fun onPaused(event: PlayerEvent.Paused) {}

    private fun onPlay(event: PlayerEvent.Play) {}

    private fun onPlaying(event: PlayerEvent.Playing) {}

    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {}

    private fun onSourceLoaded(event: SourceEvent.Loaded) {}

    private fun onSourceError(event: SourceEvent.Error) {}

    private fun onTimeChanged(event: PlayerEvent.TimeChanged) {}

    private fun onStallStarted(event: PlayerEvent.StallStarted) {}

    private fun onStallEnded(event: PlayerEvent.StallEnded) {}

    override fun thumbnailAt(time: Double): ThumbnailInfo? = player.getThumbnail(time)

    /**
     * Returns null when the player has no source loaded, because the safe call stops at
     * getSource().
     */
    override fun videoQualities(): List<VideoQuality?>? = player.getSource()?.getVideoQualities()

    override fun selectAudioTrack(index: Int) = player.selectAudioTrack(index)

    override fun setTextureView(view: TextureView?) = player.setTextureView(view)

    override fun <E : Any> removeListener(
        action: (E) -> Unit
    ) = player.off(action)

    override fun setVideoQuality(qualityId: String) = player.setVideoQuality(qualityId)

    /**
     * Jumps back to live by asking for a time-shift offset of zero, the same call that
     * timeShift(offset) makes with an offset the caller chooses.
     */
    override fun goLive() = player.timeShift(0.0)

    override fun setAudioTrack(trackId: String) = player.setAudio(trackId)

    override fun attachView(group: ViewGroup?) = player.setAdViewGroup(group)

    override fun currentSubtitleTrack(): SubtitleTrack? = player.getSubtitle()
    override fun setAudioQuality(qualityId: String) = player.setAudioQuality(qualityId)

    override fun subtitleTracks(): List<SubtitleTrack?>? = player.getSubtitleTracks()

    /**
     * Sinks see the new config before the player starts loading it. If loadPlaylist throws, the
     * sinks have already been notified but dirty is not set.
     */
    fun loadSource(mediaSource: PlayerSource) {
        for (callback in videoAdPlayerCallbacks) {
            callback.onSourceChanged(mediaSource.config)
        }
        player.loadPlaylist(mediaSource)
        dirty = true
    }

    fun addVideoAdCallback(videoAdPlayerCallback: EventSink) {
        videoAdPlayerCallbacks = videoAdPlayerCallbacks + videoAdPlayerCallback
    }

    /**
     * Iterates over the set that is current at the moment of the call. An empty set sends nothing.
     */
    fun dispatchAdCallbacks() {
        val iterator: Iterator<EventSink> = videoAdPlayerCallbacks.iterator()
        while (iterator.hasNext()) {
            val adCallback: EventSink = iterator.next()
            adCallback.onAdsDispatched()
        }
    }

    // Delegated methods below

    override val currentTime: Double
        get() = player.getCurrentTime()
    override val duration: Double
        get() = player.getDuration()
    override val maxTimeShift: Double
        get() = player.getMaxTimeShift()
    override val playbackSpeed: Float
        get() = player.getPlaybackSpeed()
    override val source: MediaSource?
        get() = player.getSource()
    override val timeShift: Double
        get() = player.getTimeShift()
    override val volume: Int
        get() = player.getVolume()

    /**
     * Falls back to autoVideoQuality when the player reports no quality, so the result is never
     * null; videoQuality() below behaves the same way.
     */
    override fun currentVideoQuality(): VideoQuality = player.getVideoQuality() ?: autoVideoQuality
    override fun play() = player.play()
    override fun pause() = player.pause()
    override fun mute() = player.mute()
    /**
     * This call is not part of the Player interface and always passes false to the internal
     * unload.
     */
    fun unload() = player.unloadInternal(false)
    override fun reset() = player.reset()
    override fun release() = player.destroy()
    override fun onStart() = player.onStart()
    override fun onStop() = player.onStop()
    override fun onPause() {}
    override fun onResume() = player.onResume()

    /**
     * Goes through player.next rather than player.on as addListener does, and the action may be
     * null.
     */
    fun <E : Any> addEventAction(eventClass: KClass<E>, action: ((E) -> Unit)?) =
        player.next(eventClass, action)

    fun attachEventListener(eventListener: EventListener) {
        // Subscribes to the base Event class, so the listener receives every event dispatched
        // under that type rather than one specific event.
        player.on(com.bitmovin.player.api.event.Event::class, eventListener::onEvent)
    }

    override val isLive: Boolean
        get() = player.isLive()
    override val isPaused: Boolean
        get() = player.isPaused()
    override val isPlaying: Boolean
        get() = player.isPlaying()
    override val isReady: Boolean
        get() = player.isReady
    override fun setLicenseKey(key: String?) = player.setLicenseKey(key)
    override fun setSurface(surface: Surface?) = player.setSurface(surface)

    /**
     * Uses the setSurface overload that takes a SurfaceHolder, not the Surface one used just
     * above.
     */
    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) =
        player.setSurface(surfaceHolder)

    /**
     * Does not resize any surface; it caps which video qualities can be selected for a viewport of
     * the given width and height.
     */
    override fun setSurfaceSize(width: Int, height: Int) = player.setMaxSelectableVideoQualityForViewportSize(width, height)
    override fun isCastAvailable(): Boolean = player.isCastAvailable()
    override fun audioTracks(): List<AudioTrack?>? = player.getSource()?.getAudioTracks()
    override fun bufferInfo(): BufferInfo = player.getBuffer()

    override fun videoQuality(): VideoQuality = player.getVideoQuality() ?: autoVideoQuality
    override fun currentAudioTrack(): AudioTrack? = player.getAudioTrack()
    override val isFullscreen: Boolean
        get() = player.isFullscreen
    override fun timeShift(offset: Double) = player.timeShift(offset)
    override fun playerConfig(): PlayerConfig = player.getConfig()

    /**
     * The init block uses this method for all of its subscriptions.
     */
    override fun <E : Any> addListener(
        eventClass: KClass<E>,
        action: (E) -> Unit
    ) = player.on(eventClass, action)

    override fun hasEnded(): Boolean = player.hasEnded()
    override fun state(): Int = player.state()
    override fun clearCache() = player.clearCache()
    override fun stopPlayback() = player.stopPlayback()
    override fun playbackInfo(): PlaybackInfo = player.playbackInfo()
    override fun preferredAudioQuality(): AudioQuality = player.preferredAudioQuality()
    override fun currentAudioQuality(): AudioQuality? = player.getCurrentAudioQuality()
    override fun seek(time: Double) = player.seek(time)
    override fun setPlaybackSpeed(speed: Float) = player.setPlaybackSpeed(speed)
    /**
     * Unlike removeListener, which calls player.off with only the action, this passes the event
     * class as well.
     */
    override fun <E : Any> removeEventListener(
        eventClass: KClass<E>,
        action: (E) -> Unit
    ) = player.unsubscribe(eventClass, action)

    override fun isInitialized(): Boolean = player.isInitialized()
}
