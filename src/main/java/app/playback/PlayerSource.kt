/*
 * Wraps one source config as a MediaItem whose queries and track selections go through an attached
 * SourceBundle, which SourceRegistry sets on add and clears on removal. Reads come from the
 * bundle's source store state, and some switch to the remote-state lists while casting. Writes
 * dispatch actions to the shared store through the bundle's track selector. Without a bundle,
 * getters fall back to empty lists, Unloaded, -1.0 or false, setters emit an IncorrectApiUsage
 * warning, and getLiveConfig throws. Info and warning events go out through the source's own error
 * emitter.
 */
package app.playback

import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.event.SourceEvent.Info
import com.bitmovin.player.api.event.SourceEvent.Warning
import app.buffer.BufferLevel
import app.buffer.BufferType
import com.bitmovin.player.api.deficiency.SourceWarningCode
import app.store.StateStoreImpl
import app.environment.ConfigEnvironment
import app.loading.LoadingState
import app.logging.config.SourceLoggingEventConfig
import model.label.Labeled
import castsession.CastConnectionState
import player.video.PlaybackConfig2
import app.quality.VideoQuality
import app.store.AdItemListSurrogate
import app.store.AdItemListSurrogate as AudioTrackSelectedEvent
import app.store.ConstantValueProvider
import app.store.SetVideoQuality
import app.store.SubtitleSelectedEvent as SubtitleChangedEvent
import app.store.SubtitleSelectedEvent
import app.player.core.LiveWindow
import app.store.state
import subscription2.ErrorEmitter
import subscription2.Subscription2
import kotlin.reflect.KClass

class PlayerSource(
    val id: String,
    val config: SourceConfig,
    val emitter: ErrorEmitter,
) : MediaItem, app.thumbnail.ThumbnailSource {
    /**
     * A non-null bundle marks the source as attached; SourceRegistry refuses to add a source whose
     * bundle is already set.
     */
    @JvmField var bundle: SourceBundle? = null
    val port: SourceBundle? get() = bundle

    /** The player the source is attached to; null while the source is not attached. */
    @JvmField var player: SourcePlayer? = null
    override val eventEmitter: ErrorEmitter get() = emitter

    val stateHolder = StateStoreImpl()

    init {
        @Suppress("UNUSED_VARIABLE")
        val loggingEventTypes = SourceLoggingEventConfig.sourceLoadEventTypes
        // Emits an Info event on creation with the config environment name and the full config
        // text.
        emitter.emit(Info("Source created with environment ${ConfigEnvironment.name.value} and config $config"))
    }

    /**
     * While casting this emits a FeatureContextuallyUnsupported warning and returns an empty list;
     * a detached source or missing state also gives an empty list.
     */
    fun getVideoQualities(): List<VideoQuality> {
        if (isCasting()) {
            reportUnsupported("Selecting fixed video qualities is not supported while casting")
            return emptyList()
        }

        return bundle?.sourceStore?.sourceState()?.let { state ->
            ConstantValueProvider.videoQualities(state)
        } ?: emptyList()
    }

    fun setVideoQuality(qualityId: String) {
        // A detached source only gets a warning; nothing is dispatched.
        val bundle = bundle ?: run {
            reportNotAttached("setVideoQuality")
            return
        }
        if (isCasting()) {
            reportUnsupported("Selecting fixed video qualities is not supported while casting")
            return
        }
        // Without a track selector the call does nothing and emits no warning.
        bundle.trackSelector?.apply {
            val quality = if (Xd.u_2.h0(qualityId, "auto")) {
                PlaybackConfig2.autoFormat
            } else {
                // A null qualities list returns from setVideoQuality itself; an id with no match
                // leaves quality null, so nothing is dispatched below.
                val iterable = ConstantValueProvider.videoQualities(sourceStore.sourceState())
                var element: VideoQuality? = null
                for (candidate in iterable ?: return) {
                    if (candidate.id == qualityId) {
                        element = candidate
                        break
                    }
                }
                element
            }
            if (quality != null) {
                // The action is keyed by the track selector's sourceId.
                sourceStore.store.dispatch(
                    SetVideoQuality(this@apply.sourceId, quality)
                )
            }
        }
    }

    /**
     * LiveLatencyUpdateCoroutine calls this on the current source, so a current source without a
     * bundle makes that coroutine throw.
     */
    fun getLiveConfig(): SourceLiveConfig {
        return bundle?.liveConfig ?: throw IllegalStateException("Source is not attached")
    }

    /**
     * While casting, the remote list of available audio tracks is returned as stored; otherwise
     * ConstantValueProvider derives the list from source state.
     */
    fun getAudioTracks(): List<AudioTrack> {
        if (isCasting()) {
            return bundle?.sourceStore?.sourceState()?.let {
                it.availableAudioTracks?.state?.value
            } ?: emptyList()
        } else {
            return bundle?.sourceStore?.sourceState()?.let {
                ConstantValueProvider.audioTracks(it)
            } ?: emptyList()
        }
    }

    /**
     * Follows the same split as audio tracks, but only the local list drops forced tracks; the
     * casting list is returned unfiltered.
     */
    fun getSubtitleTracks(): List<SubtitleTrack> {
        if (isCasting()) {
            return bundle?.sourceStore?.sourceState()?.let {
                it.subtitleTracks?.state?.value
            } ?: emptyList()
        } else {
            return bundle?.sourceStore?.sourceState()?.let {
                ConstantValueProvider.subtitleTracks(it)
            }?.filterNot { track -> track.isForced } ?: emptyList()
        }
    }

    /**
     * A detached source or a missing loading state reports Unloaded.
     */
    fun getLoadingState(): LoadingState {
        return bundle?.sourceStore?.sourceState()?.let {
            it.loadingState?.state?.value
        } ?: LoadingState.Unloaded
    }

    /**
     * When detached, the left side is null and id is non-null, so the result is false.
     */
    fun isActiveSource(): Boolean {
        return bundle?.sourceStore?.store?.playbackState?.let {
            it.activeSourceId?.state?.value
        } == id
    }

    /**
     * A detached source or a missing connection state gives false, because the null-safe chain
     * compares null with true.
     */
    fun isCasting(): Boolean {
        return bundle?.sourceStore?.store?.remoteState()?.connectionState?.state?.value?.let { Nc.I_2.m(it) } == true
    }

    fun setAudioTrack(trackId: String) {
        val bundle = bundle ?: run {
            reportNotAttached("setAudioTrack")
            return
        }
        bundle.trackSelector?.apply {
            // The casting check picks which track list is searched; an unknown id returns without
            // dispatching.
            val casting = Nc.I_2.m(sourceStore.store.remoteState().connectionState.state.value)
            if (casting) {
                val track = sourceStore.sourceState().availableAudioTracks.state.value
                    .firstOrNull { it.id == trackId } ?: return
                // AdItemListSurrogate and AudioTrackSelectedEvent are the same class imported
                // under two names, so both branches dispatch the same action type.
                sourceStore.store.dispatch(AdItemListSurrogate(sourceId, track))
            } else {
                val track = (ConstantValueProvider.audioTracks(sourceStore.sourceState()) ?: return)
                    .firstOrNull { it.id == trackId } ?: return
                sourceStore.store.dispatch(AudioTrackSelectedEvent(sourceId, track))
            }
        }
    }

    fun setSubtitleTrack(trackId: String?) {
        val bundle = bundle ?: run {
            reportNotAttached("setSubtitleTrack")
            return
        }
        bundle.trackSelector?.apply {
            val casting = Nc.I_2.m(sourceStore.store.remoteState().connectionState.state.value)
            // SubtitleSelectedEvent and SubtitleChangedEvent are also one class under two names; a
            // null trackId matches no track, so a null track is dispatched.
            if (casting) {
                val track = sourceStore.sourceState().subtitleTracks.state.value
                    .firstOrNull { it.id == trackId }
                // A null id turns subtitles off; an unknown id is ignored
                if (trackId != null && track == null) return
                sourceStore.store.dispatch(SubtitleSelectedEvent(sourceId, track))
            } else {
                // This list is not filtered for forced tracks, so a forced track's id can be
                // selected even though getSubtitleTracks hides it.
                val track = ConstantValueProvider.subtitleTracks(sourceStore.sourceState())
                    .firstOrNull { it.id == trackId }
                if (trackId != null && track == null) return
                sourceStore.store.dispatch(SubtitleChangedEvent(sourceId, track))
            }
        }
    }

    /**
     * Uses the remote duration only when the connection state equals Connected and this is the
     * active source; otherwise ConstantValueProvider derives it from local state. A detached
     * source or a missing value returns -1.0.
     */
    fun getDuration(): Double {
        val connectionState = bundle?.sourceStore?.store?.remoteState()?.connectionState?.state?.value
        return if (connectionState == CastConnectionState.Connected && isActiveSource()) {
            bundle?.sourceStore?.sourceState()?.duration?.state?.value
        } else {
            bundle?.sourceStore?.sourceState()
                ?.let {
                    ConstantValueProvider.duration(it)
                }
        } ?: -1.0
    }

    /**
     * Without a bundle, returns a placeholder with -1.0 for both values, tagged with the requested
     * range and the ForwardDuration type.
     */
    fun getForwardDuration(range: Labeled): BufferLevel =
        bundle?.bufferLevelProvider?.getLevel(range) ?: BufferLevel(
            -1.0,
            -1.0,
            range,
            BufferType.ForwardDuration,
        )

    /** The periods of the source's DASH manifest that carry thumbnail images. */
    fun getThumbnailPeriods(): List<Any> {
        // The timeline window is found by this source's id in the thumbnail service's player; a
        // missing window or a manifest that is not a DashManifest yields an empty list.
        val service = bundle?.thumbnailService ?: return emptyList()
        val manifest = app.player2.findWindowOrNull(service.player.currentTimeline(), id)?.manifest
            as? androidx.media3.exoplayer.dash.manifest.DashManifest ?: return emptyList()
        // Keeps only periods with at least one image adaptation set; for example, of three periods
        // where only the second has image tracks, a one-element list is returned.
        return (0 until manifest.periodCount).map(manifest::getPeriod)
            .filter { period -> period.adaptationSets.any { it.type == androidx.media3.common.C.TRACK_TYPE_IMAGE } }
    }

    /**
     * True only when the stream window state is a LiveWindow; a null window or a detached source
     * gives false.
     */
    fun isLive(): Boolean {
        return bundle?.sourceStore?.sourceState()?.let {
            it.streamWindow?.state?.value
        }?.let { it is LiveWindow } ?: false
    }

    /**
     * Puts the method name into the warning text, for example "Source is not attached, therefore
     * setAudioTrack has no effect".
     */
    fun reportNotAttached(method: String) {
        emitter.emit(
            Warning(
                SourceWarningCode.IncorrectApiUsage,
                String.format(
                    "Source is not attached, therefore %s has no effect",
                    method,
                ),
            )
        )
    }

    fun reportUnsupported(message: String) {
        emitter.emit(
            Warning(
                SourceWarningCode.FeatureContextuallyUnsupported,
                message,
            )
        )
    }

    fun <T : Any> addListener(eventClass: KClass<T>, action: (T) -> Unit) {
        emitter.addListener(eventClass, Subscription2(true, action), true)
    }

    override fun <T : Any> removeListener(action: (T) -> Unit) {
        emitter.removeListener(action)
    }

    override fun <T : Any> removeEventListener(
        eventClass: KClass<T>,
        action: (T) -> Unit,
    ) {
        throw NullPointerException()
    }

    override fun <T : Any> removeEventListener2(eventClass: KClass<T>, action: (T) -> Unit) {
        emitter.addListener(eventClass, Subscription2(false, action), true)
    }
}
