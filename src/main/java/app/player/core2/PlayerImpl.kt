/*
 * Implements the Player facade by forwarding each call to the single active PlaybackSession, the
 * shared PlayerStateStore or the ExoPlayerWrapper, and answering with fixed defaults while no
 * playback is active. loadPlaylist replaces the active session with one built from
 * playerComponent. unloadInternal, onError and releaseResources clear it again, and each nulls the
 * field before disposing the old session. Most mutating calls first pass rejectIfDestroyed, so
 * once releaseResources has set destroyed they only report an error. Volume and mute calls choose
 * the connected or local store action from the store's connection state. Thumbnails come either
 * from a DASH image adaptation set in the current manifest or from an external thumbnail track
 * searched by time.
 */
package app.player.core2

import androidx.media3.common.C
import android.net.Uri
import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.ViewGroup
import androidx.media3.common.MimeTypes
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Representation
import app.ads.AdService
import app.ads.AdViewGroupHolder
import app.audio.quality.autoAudioQuality
import app.audio.toAudioQuality
import app.buffer.BufferApi
import app.callbacks.CallbackAdapter
import app.cast.CastController
import app.cast.CastManager
import app.cast.CastSessionHolder
import app.cast.state.ConnectionState
import app.cast.state.isConnectedOrConnecting
import app.castutil.currentCastSession
import app.common.PendingEvents
import app.core.RootCoroutineScope
import app.core.environment
import app.deficiency.DeficiencyService
import app.deficiency.codes.PlayerWarningCode
import app.deficiency.codes.SourceWarningCode
import app.deficiency.exceptions.PlayerErrorException
import app.deficiency.exceptions.SourceErrorException
import app.di.AppComponent2
import app.drm.DrmSessionManagerCache
import app.errors.PlaylistException
import app.events.ActiveEvent
import app.events.PlayerDestroyEvent
import app.events.PlayerErrorEvent
import app.events.PlayerInfoEvent
import app.events.PlayerWarningEvent
import app.events.SourceErrorEvent
import app.events.SourceWarningEvent
import subscription2.EventEmitter
import subscription2.Subscription2
import app.features.DefaultFeatureApi
import app.features.FeatureApi
import app.lowlatency.EmptyLowLatencyApi
import app.nagra.NagraConnectPreloadingService
import app.playback.ConfigService
import app.playback.LocalVolumeProcessingService
import app.playback.PlaybackSession
import app.playback.PlayerSource
import app.player.Player
import app.player2.ExoPlayerWrapper
import app.player2.findWindow
import app.player2.findWindowOrNull
import app.playlist.PlaylistConfig
import app.playlistapi.EmptyPlaylistApi
import app.quality.VideoQuality
import app.quality.audio.AudioQuality
import app.session.SessionService
import app.source.Source
import app.store.ChangeVolume
import app.store.ChangeVolumeConnected
import app.store.ForegroundChanged
import app.store.Mute
import app.store.MuteConnected
import app.store.PlayerDestroyedAction
import app.store.PlayerStateStore
import app.store.SetAudioQuality
import app.store.Unmute
import app.store.UnmuteConnected
import app.store.availableAudioQualities
import app.store.flow
import app.loading.LoadingState
import info.PlaybackInfo
import n2.k
import app.store.selectedAudio
import app.subtitle.offSubtitleTrack
import app.thumbnail.Thumbnail
import app.thumbnail.dash.ThumbnailFailure
import app.thumbnail.dash.ThumbnailSuccess
import app.thumbnail.dash.tileCount
import app.time.ClockSynchronizationService
import app.trackselection.SelectionParameters
import app.trackselection.SelectionParametersBuilder
import app.buffer.Resolution
import app.units.resolutionDistance
import app.units.secondsToMicros
import app.units.secondsToMillis
import app.util.sourcesOf
import app.util.trackTypesOf
import app.util.warnNotAttached
import app.video.quality.autoVideoQuality
import app.vr.VrApi
import app.warnings.reportError
import app.warnings.reportUnsupported
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Every dependency is passed in, and init wires error handling and session start-up.
 * playerComponent is assigned separately and must be set before loadPlaylist can build a session.
 */
class PlayerImpl(
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter,
    private val store: PlayerStateStore,
    private val configService: ConfigService,
    private val deficiencyService: DeficiencyService,
    private val sessionService: SessionService?,
    private val limitedBufferApi: BufferApi,
    private val exoPlayer: ExoPlayerWrapper,
    private val clockSynchronizationService: ClockSynchronizationService,
    private val localVolumeProcessingService: LocalVolumeProcessingService,
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val vrApi: VrApi,
    emptyPlaylistApi: EmptyPlaylistApi,
    emptyLowLatencyApi: EmptyLowLatencyApi,
    private val adViewGroupHolder: AdViewGroupHolder?,
    private val adService: AdService?,
    private val featureApi: FeatureApi?,
    private var castSession: CastSessionHolder?,
    private val castManager: CastManager?,
    private val castController: CastController?,
    private val nagraConnectPreloadingService: NagraConnectPreloadingService,
    private val rootCoroutineScope: RootCoroutineScope
) : Player {

    /**
     * Assigned after construction. loadPlaylist reads its sessionFactory inside runCatching, so a
     * component that was never set surfaces as an uninitialized-property exception, which the
     * failure handler rethrows. isInitialized reports whether it has been set.
     */
    lateinit var playerComponent: AppComponent2
    /**
     * The one session that playback calls act on. It is null before the first load and after
     * unload, error or destroy, and then getters fall back to defaults such as 0.0 for time and
     * -1.0 for duration.
     */
    private var activePlayback: PlaybackSession? = null
    /**
     * Set once by releaseResources and never reset. rejectIfDestroyed, getConfig, isCastAvailable
     * and isCasting read it.
     */
    private var destroyed = false
    private val pendingEvents = PendingEvents(1)

    init {
        // Player error events and source error events are both routed to onError, so any reported
        // error of either kind unloads the active playback.
        eventEmitter.on(
            PlayerErrorEvent::class,
            CallbackAdapter(1, this, PlayerImpl::class.java, "onError", "onError(Lcom/bitmovin/player/api/deficiency/ErrorEvent;)V", 0, 20)
        )
        eventEmitter.on(
            SourceErrorEvent::class,
            CallbackAdapter(1, this, PlayerImpl::class.java, "onError", "onError(Lcom/bitmovin/player/api/deficiency/ErrorEvent;)V", 0, 21)
        )
        // The session service is optional. When present, its start runs as a coroutine in the
        // service's own scope, so construction does not wait for it.
        if (sessionService != null) {
            sessionService.scope.launch { sessionService.start() }
        }
        eventEmitter.emit(PlayerInfoEvent("Player created with environment $environment and config $playerConfig"))
    }

    /**
     * When DASH thumbnails are enabled and the source's window carries a DashManifest, the lookup
     * uses the image adaptation set. In that branch it never falls through to external thumbnails
     * and returns either a tile or null. Otherwise it searches the external thumbnail track by
     * time. Without an active playback, port or thumbnail service the result is null.
     */
    override fun getThumbnail(time: Double): Thumbnail? {
        val playback = activePlayback ?: return null
        val port = playback.source.get().port ?: return null
        val thumbnailService = port.thumbnailService ?: return null
        // The requested tile size is read once. The DASH branch picks the representation whose
        // per-tile resolution is nearest to it.
        val requestedResolution = thumbnailService.settings.resolution.value
        if (!thumbnailService.dashThumbnailsDisabled) {
            val timeline = thumbnailService.player.currentTimeline()
            val sourceId = thumbnailService.sourceId
            // findWindowOrNull only probes for a DASH manifest. findWindow is then called for the
            // same source, relying on the window having been found by the probe.
            val dashManifest = findWindowOrNull(timeline, sourceId)?.manifest as? DashManifest
            if (dashManifest != null) {
                val window = findWindow(timeline, sourceId)
                // Index of the period containing the requested time, counted from the window's first period
                val periodIndex: Int? = run {
                    // While window.k is set, no period is searched, the lookup yields null and the
                    // method returns null.
                    if (!window.k) {
                        // An unset window start counts as 0, and the requested time is compared
                        // relative to the window start. Example: a window start of 10000 ms and a
                        // time of 45 s give relativeTimeMs 35000.
                        val windowStartMs = window.windowStartTimeMs.takeUnless { it == C.TIME_UNSET } ?: 0L
                        val period = Timeline.Period()
                        // The loop index counts from 0 at the window's first period, and the
                        // result is then used directly as a manifest period index. Example: two
                        // periods of 30000 ms starting at 0 ms and 30000 ms, with relativeTimeMs
                        // 45000, skip period 0 (it ends at 30000) and return 1 (it ends at 60000).
                        for ((index, timelinePeriodIndex) in (window.firstPeriodIndex..window.lastPeriodIndex).withIndex()) {
                            val timelinePeriod = timeline.getPeriod(timelinePeriodIndex, period, false)
                            val relativeTimeMs = secondsToMillis(time) - windowStartMs
                            if (Util.usToMs(timelinePeriod.positionInWindowUs) <= relativeTimeMs) {
                                // A period of unknown duration contains every time at or after its
                                // start.
                                if (Util.usToMs(timelinePeriod.durationUs) == C.TIME_UNSET) {
                                    return@run index
                                }
                                val periodStartMs = Util.usToMs(timelinePeriod.positionInWindowUs)
                                // The end is inclusive, so a time exactly on a boundary matches
                                // the earlier period because it is checked first.
                                if (Util.usToMs(timelinePeriod.durationUs) + periodStartMs >= relativeTimeMs) {
                                    return@run index
                                }
                            }
                        }
                    }
                    null
                }
                if (periodIndex != null) {
                    val selectBaseUrl = thumbnailService.baseUrlSelector::selectBaseUrl
                    // Guards the manifest lookup. An index outside 0 until periodCount becomes a
                    // failure, which is reported below as a source warning.
                    val result = if (periodIndex >= 0 && periodIndex < dashManifest.periodCount) {
                        val period = dashManifest.getPeriod(periodIndex)
                        // Only the first adaptation set whose type equals 4 is used. A period
                        // without one counts as a success with no thumbnail, so null is returned
                        // without a warning.
                        val imageAdaptationSet = period.adaptationSets.firstOrNull { it.type == 4 }
                        if (imageAdaptationSet == null) {
                            ThumbnailSuccess(null)
                        } else {
                            // Only multi-segment representations with an image sample MIME type
                            // qualify.
                            val imageRepresentations = imageAdaptationSet.representations
                                .filterIsInstance<Representation.MultiSegmentRepresentation>()
                                .filter { MimeTypes.isImage(it.format.sampleMimeType) }
                            val periodDurationUs = dashManifest.getPeriodDurationUs(periodIndex)
                            // An unset availability start counts as 0. The absolute period start
                            // in seconds is period.startMs plus the availability start, both
                            // converted from milliseconds. Example: startMs 30000 and an
                            // availability start of 1000000 ms give 1030 s.
                            val availabilityStartMs = dashManifest.availabilityStartTimeMs.takeUnless { it == C.TIME_UNSET }
                            val availabilityStartSeconds = if (availabilityStartMs != null) availabilityStartMs / 1000.0 else 0.0
                            val periodStartSeconds = period.startMs / 1000.0 + availabilityStartSeconds
                            // The time must fall within the period, inclusive at both ends. An
                            // unset period duration leaves the end open.
                            if (time >= periodStartSeconds && (periodDurationUs == C.TIME_UNSET || time <= periodDurationUs / 1E06 + periodStartSeconds)) {
                                // Each candidate's resolution is that of one tile: the image size
                                // divided by the column and row counts from tileCount. Example: a
                                // 1600x900 sprite with 5 columns and 5 rows gives 320x180 tiles.
                                val candidates = imageRepresentations.map { representation ->
                                    val tiles = tileCount(representation)
                                    val columns = tiles.first
                                    val rows = tiles.second
                                    val format = representation.format
                                    Pair(Resolution(format.width / columns, format.height / rows), representation)
                                }
                                // Picks the candidate whose tile resolution is closest to the
                                // requested one by resolutionDistance. With no qualifying
                                // representation the result is null and the lookup fails with a
                                // message.
                                val closest = candidates.minByOrNull { resolutionDistance(it.first, requestedResolution) }
                                if (closest == null) {
                                    ThumbnailFailure("Unable to retrieve DASH image adaptation thumbnail: No valid representation in image adaptation.")
                                } else {
                                    val tileResolution = closest.first
                                    val representation = closest.second
                                    // The segment is located from the time relative to the period
                                    // start, in microseconds, with the period duration passed as
                                    // the bound.
                                    val relativeTimeUs = secondsToMicros(time) - secondsToMicros(periodStartSeconds)
                                    val segmentNumber = representation.getSegmentNum(relativeTimeUs, periodDurationUs)
                                    val segmentDurationSeconds = representation.getDurationUs(segmentNumber, C.TIME_UNSET) / 1E06
                                    // The segment start is turned back into absolute seconds so it
                                    // can be compared with the requested time.
                                    val segmentStartSeconds = representation.getTimeUs(segmentNumber) / 1E06 + periodStartSeconds
                                    val tiles = tileCount(representation)
                                    val columns = tiles.first
                                    val rows = tiles.second
                                    val segmentUri = representation.getSegmentUrl(segmentNumber)
                                    val baseUrls = representation.baseUrls
                                    // The segment URI is resolved against whichever base URL the
                                    // thumbnail service's selector picks from the representation's
                                    // base URLs.
                                    val url = segmentUri.resolveUriString(selectBaseUrl(baseUrls))
                                    // Each segment holds rows times columns tiles of equal
                                    // duration, filled row by row. Example: a 60 s segment
                                    // starting at 60 s with 5 columns and 2 rows gives 6 s tiles.
                                    // A time of 75 s then gives tileIndex 2, so column 2 and row
                                    // 0, x = 2 * width and y = 0, and the tile covers 72 s to 78
                                    // s.
                                    val tileDurationSeconds = segmentDurationSeconds / (rows * columns)
                                    val tileIndex = ((time - segmentStartSeconds) / tileDurationSeconds).toInt()
                                    val column = tileIndex % columns
                                    val width = tileResolution.width
                                    val row = tileIndex / columns
                                    val height = tileResolution.height
                                    val uri = Uri.parse(url)
                                    ThumbnailSuccess(
                                        Thumbnail(
                                            tileIndex * tileDurationSeconds + segmentStartSeconds,
                                            (1 + tileIndex) * tileDurationSeconds + segmentStartSeconds,
                                            column * width,
                                            row * height,
                                            width,
                                            height,
                                            uri,
                                            url
                                        )
                                    )
                                }
                            } else {
                                ThumbnailFailure(
                                    String.format(
                                        "Unable to retrieve DASH image adaptation thumbnail: Requested time %s is not within a period.",
                                        time
                                    )
                                )
                            }
                        }
                    } else {
                        ThumbnailFailure("Unable to retrieve DASH image adaptation thumbnail: Invalid period index.")
                    }
                    // A success returns its thumbnail, which may be null. A failure is emitted as
                    // a ThumbnailParsingFailed warning on the emitter of the thumbnail service's
                    // source, and also yields null.
                    when (result) {
                        is ThumbnailSuccess -> return result.thumbnail
                        is ThumbnailFailure -> {
                            val warning = SourceWarningEvent(SourceWarningCode.ThumbnailParsingFailed, result.message)
                            thumbnailService.source.eventEmitter.emit(warning)
                            return null
                        }
                    }
                }
                // Reached when no period contains the time, including the window.k case.
                return null
            }
        }
        // Reached when DASH thumbnails are disabled, or when the source has no window or its
        // window carries no DashManifest.
        val track = thumbnailService.externalThumbnails.track
        if (track?.thumbnails != null) {
            // The search compares each thumbnail's start with the time, so the list must be sorted
            // by start. Example: with starts 0, 10 and 20, a time of 10 finds index 1.
            val index = track.thumbnails.binarySearch { it.start.compareTo(time) }
            if (index >= 0) {
                val thumbnails = track.thumbnails
                // On an exact start match, the previous thumbnail wins if its end still reaches
                // the time. Example: a previous thumbnail spanning 0 to 10 and a time of 10 return
                // that previous thumbnail.
                if (index > 0) {
                    val previousIndex = index - 1
                    if (thumbnails[previousIndex].end >= time) {
                        return thumbnails[previousIndex]
                    }
                }
                return thumbnails[index]
            }
            // Insertion point past the last thumbnail
            if (abs(index) == track.thumbnails.size + 1) {
                // Example: starts 0, 10 and 20 with a time of 25 give index -4, whose absolute
                // value equals size 3 plus 1, so the last thumbnail is returned whatever its end.
                return track.thumbnails.last()
            }
            // Otherwise the thumbnail starting before the insertion point covers the time if its end reaches it
            val insertionPoint = -index - 1
            // Example: starts 0, 10 and 20 with a time of 15 give index -3 and insertion point 2,
            // so the thumbnail starting at 10 is returned if its end is at least 15. A time before
            // the first start has insertion point 0 and yields null.
            if (insertionPoint > 0 && track.thumbnails[insertionPoint - 1].end >= time) {
                return track.thumbnails[insertionPoint - 1]
            }
        }
        return null
    }

    /**
     * Delegates to the active source and is empty without a playback.
     */
    override fun getThumbnailPeriods(): List<Any> {
        val playback = activePlayback ?: return emptyList()
        return playback.source.get().getThumbnailPeriods()
    }

    /**
     * Sends the volume to the connected or the local volume state, chosen by the store's
     * connection state. getVolume reads the same split.
     */
    override fun setVolume(volume: Int) {
        if (rejectIfDestroyed("setVolume")) {
            return
        }
        val store = store
        if (store.state().connection.flow.value == ConnectionState.Connected) {
            store.dispatch(ChangeVolumeConnected(volume))
            return
        }
        store.dispatch(ChangeVolume(volume))
    }

    /**
     * Each of the three video output setters records its output on the wrapper and clears the
     * other two, so the wrapper holds at most one output. The player call itself runs through
     * dispatch.
     */
    override fun setTextureView(textureView: TextureView?) {
        if (rejectIfDestroyed("setTextureView")) {
            return
        }
        val playerWrapper = exoPlayer
        playerWrapper.textureView = textureView
        playerWrapper.surface = null
        playerWrapper.surfaceHolder = null
        playerWrapper.dispatch { playerWrapper.player.setVideoTextureView(textureView) }
    }

    /**
     * Removes a listener by its function alone, whereas unsubscribe removes it for a single event
     * class.
     */
    override fun <E : Any> off(action: (E) -> Unit) {
        if (rejectIfDestroyed("off")) {
            return
        }
        eventEmitter.off(action)
    }

    /**
     * Forwarded to the active source. Without a playback, only a not-attached warning is emitted.
     */
    override fun setVideoQuality(qualityId: String) {
        if (rejectIfDestroyed("setVideoQuality")) {
            return
        }
        val active = requireActivePlayback("setVideoQuality") ?: return
        active.source.get().setVideoQuality(qualityId)
    }

    /**
     * Without a cast manager, this only reports that casting is unsupported; castVideo behaves the
     * same way.
     */
    override fun castStop() {
        if (rejectIfDestroyed("castStop")) {
            return
        }
        val manager = castManager ?: run {
            reportUnsupported(eventEmitter, "Casting is not supported as it is not configured.")
            return
        }
        manager.castStop()
    }

    /**
     * The track id is passed to the source unchecked. selectAudioTrack resolves an index to an id
     * and then calls this method.
     */
    override fun setAudio(trackId: String) {
        if (rejectIfDestroyed("setAudio")) {
            return
        }
        val active = requireActivePlayback("setAudio") ?: return
        active.source.get().setAudioTrack(trackId)
    }

    /**
     * Without an ad view group holder, the group is dropped silently.
     */
    override fun setAdViewGroup(group: ViewGroup?) {
        if (rejectIfDestroyed("setAdViewGroup")) {
            return
        }
        adViewGroupHolder?.adViewGroup = group
    }

    /**
     * While casting, the cast subtitle track is read; otherwise a forced subtitle track counts as
     * none. With an active playback the result falls back to offSubtitleTrack, so null is returned
     * only when there is no playback.
     */
    override fun getSubtitle(): SubtitleTrack? {
        val active = activePlayback ?: return null
        val source = active.source.get()
        var track: SubtitleTrack? = null
        val port = source.port
        if (port != null) {
            val casting = source.isCasting()
            val sourceStore = port.sourceStore
            if (casting) {
                track = sourceStore.state().castSubtitleTrack.flow.value
            } else {
                val value = sourceStore.state().subtitleTrack.flow.value as SubtitleTrack?
                if (value != null && !value.isForced) {
                    track = value
                }
            }
        }
        return track ?: offSubtitleTrack
    }

    /**
     * Warns and stops when there is no active playback or the source has no port, and reports
     * unsupported while casting, all before any quality is looked up.
     */
    override fun setAudioQuality(qualityId: String) {
        if (rejectIfDestroyed("setAudioQuality")) {
            return
        }
        val active = requireActivePlayback("setAudioQuality") ?: return
        val source = active.source.get()
        if (source.port == null) {
            source.reportNotAttached("setAudioQuality")
            return
        }
        if (source.isCasting()) {
            source.reportUnsupported("Selecting fixed audio qualities is not supported while casting")
            return
        }
        val qualityHolder = source.port?.qualityHolder ?: return
        // Example: "auto" and "autoX" both choose automatic quality. "a1" is looked up among the
        // available qualities, and if it is absent nothing is dispatched and no warning is given.
        val isAuto = qualityId.startsWith("auto")
        val sourceStore = qualityHolder.sourceStore
        val audioQuality = if (isAuto) {
            autoAudioQuality
        } else {
            availableAudioQualities(sourceStore.state())?.firstOrNull { it.id == qualityId }
        }
        if (audioQuality != null) {
            // The chosen quality is dispatched to the source store together with the quality
            // holder's owner.
            sourceStore.store.dispatch(SetAudioQuality(qualityHolder.owner, audioQuality))
        }
    }

    /**
     * While casting, this reports unsupported and returns an empty list. It is also empty when
     * there is no port or store state.
     */
    override fun getAvailableAudioQualities(): List<AudioQuality> {
        val active = activePlayback ?: return emptyList()
        val source = active.source.get()
        if (source.isCasting()) {
            source.reportUnsupported("Selecting fixed audio qualities is not supported while casting")
            return emptyList()
        }
        return source.port?.sourceStore?.state()?.let { availableAudioQualities(it) } ?: emptyList()
    }

    /**
     * A player or source error ends the active playback, as unloading does.
     */
    fun onError(event: ErrorEvent) {
        // Passing false makes unloadInternal stop any current remote cast session, whether or not
        // casting is enabled in the config.
        if (activePlayback != null) unloadInternal(false)
    }

    /**
     * Shared guard for calls that need a playback. It emits a not-attached warning naming the
     * caller and returns null, so the caller returns early.
     */
    fun requireActivePlayback(name: String): PlaybackSession? {
        return activePlayback ?: run {
            warnNotAttached(eventEmitter, name)
            null
        }
    }

    /**
     * With checkCasting false, the remote media client of the current cast session, if any, is
     * always stopped; with true, only when casting is enabled in the config. The field is cleared
     * before dispose, so activePlayback already reads null while the old session is disposed.
     */
    fun unloadInternal(checkCasting: Boolean) {
        if (rejectIfDestroyed("unload")) {
            return
        }
        val active = requireActivePlayback("unload") ?: return
        if (!checkCasting || getConfig().remoteControlConfig.castEnabled) {
            active.castHolder?.let { holder ->
                currentCastSession(holder.context)?.remoteMediaClient?.stop()
            }
        }
        val old = activePlayback
        activePlayback = null
        old?.dispose()
    }

    /**
     * Once the player is destroyed, returns true and reports an error naming the call, and callers
     * return immediately.
     */
    fun rejectIfDestroyed(name: String): Boolean {
        if (destroyed) {
            val message = String.format("The player was destroyed and must not be used any more, therefore %s has no effect.", name)
            reportError(eventEmitter, message)
            return true
        }
        return false
    }

    /**
     * Runs only once. The flag is set first, so later public calls are rejected. The destroyed
     * action and PlayerDestroyEvent go out while the playback still exists, and only then are the
     * playback, services, DRM caches and engine disposed. The root coroutine scope is cancelled
     * last.
     */
    fun releaseResources() {
        if (destroyed) {
            return
        }
        destroyed = true
        store.dispatch(PlayerDestroyedAction)
        eventEmitter.emit(PlayerDestroyEvent())
        val old = activePlayback
        activePlayback = null
        old?.dispose()
        sessionService?.dispose()
        adService?.dispose()
        featureApi?.let { (it as DefaultFeatureApi).dispose() }
        clockSynchronizationService.dispose()
        localVolumeProcessingService.dispose()
        castSession?.dispose()
        castSession = null
        castController?.dispose()
        nagraConnectPreloadingService.dispose()
        // Each cached DRM manager has its sessions released and cleared before the manager itself
        // is released, and then the cache map is emptied. clearCache repeats this without the
        // destroyed check.
        val managers = drmSessionManagerCache.managers
        for (manager in managers.values) {
            val sessions = manager.sessions
            for (session in sessions) {
                session.release(null)
            }
            sessions.clear()
            manager.release()
        }
        managers.clear()
        // The wrapper is marked destroyed and its scope and subscription are stopped before the
        // listeners are removed. The player release runs through dispatch, and the listener sets
        // are emptied afterwards.
        exoPlayer.destroyed = true
        exoPlayer.scope.cancel(null)
        exoPlayer.subscription.dispose()
        for (listener in exoPlayer.analyticsListeners) {
            exoPlayer.exoPlayer.removeAnalyticsListener(listener)
        }
        for (listener in exoPlayer.playerListeners) {
            exoPlayer.player.removeListener(listener)
        }
        exoPlayer.dispatch { exoPlayer.player.release() }
        exoPlayer.analyticsListeners = emptySet()
        exoPlayer.playerListeners = emptySet()
        rootCoroutineScope.cancel(null)
    }

    /**
     * Wraps the single source in a playlist config. The previous session is disposed before the
     * new one is built, so a failed build leaves no active playback.
     */
    fun loadPlaylist(source: PlayerSource) {
        val config = PlaylistConfig(listOf(source))
        if (rejectIfDestroyed("load")) {
            return
        }
        if (config.sources.isEmpty()) {
            throw PlaylistException("Playlist config has no sources", 0)
        }
        val old = activePlayback
        activePlayback = null
        old?.dispose()
        configService.playlistOptions = config.options
        // Player errors go to the deficiency service's emitter, and source errors go to the
        // emitter of the source whose id matches; if no source matches, the error is dropped. Any
        // other exception is rethrown to the caller.
        runCatching {
            val playlistComponent = playerComponent.sessionFactory.createSessionComponent(config)
            playlistComponent.sessionStore.initialize(playlistComponent)
            activePlayback = playlistComponent.playbackController
        }.onFailure { error ->
            when (error) {
                is PlayerErrorException -> deficiencyService.eventEmitter.emit(error.errorEvent)
                is SourceErrorException -> {
                    val matchingSource = sourcesOf(config).firstOrNull { (it as PlayerSource).id == error.sourceId } as PlayerSource?
                    matchingSource?.eventEmitter?.emit(error.errorEvent)
                }
                else -> throw error
            }
        }.onSuccess {
            // ActiveEvent is emitted only after a successful build. Autoplay starts playback only
            // while the store is neither connected nor connecting to a cast device.
            eventEmitter.emit(ActiveEvent())
            if (!isConnectedOrConnecting(store.state().connection.flow.value) && configService.playerConfig.playbackConfig.autoPlay) {
                activePlayback?.play()
            }
        }
    }

    /**
     * Works like on, except that Subscription2 receives true instead of false as its first
     * argument.
     */
    fun <E : Any> next(eventClass: KClass<E>, action: ((E) -> Unit)?) {
        if (rejectIfDestroyed("next")) {
            return
        }
        eventEmitter.subscribe(eventClass, Subscription2(true, action), true)
    }

    /**
     * The ad-aware queries below go through the session's adPlayback. Without a playback they
     * return fixed defaults: false, null, 0, 0.0, 1.0 or negative infinity, depending on the
     * getter.
     */
    override fun isAdPlaying(): Boolean {
        val active = activePlayback ?: return false
        return active.adPlayback().isAdPlaying()
    }

    override fun getPlaybackVideoData(): VideoQuality? {
        val active = activePlayback ?: return null
        return active.adPlayback().getPlaybackVideoData()
    }

    /**
     * Falls back to the limited buffer API passed to the constructor while no playback is active.
     */
    override fun getBuffer(): BufferApi {
        return activePlayback?.bufferApi ?: limitedBufferApi
    }

    override fun isStalled(): Boolean {
        val active = activePlayback ?: return false
        return active.adPlayback().isStalled()
    }

    override fun getPlaybackAudioData(): AudioQuality? {
        val active = activePlayback ?: return null
        return active.adPlayback().getPlaybackAudioData()
    }

    override fun skipAd() {
        if (rejectIfDestroyed("skipAd")) {
            return
        }
        val active = requireActivePlayback("skipAd") ?: return
        active.adPlayback().skipAd()
    }

    override fun getRepeatMode(): Int {
        val active = activePlayback ?: return 0
        return active.adPlayback().getRepeatMode()
    }

    override fun getCurrentTime(): Double {
        val active = activePlayback ?: return 0.0
        return active.adPlayback().getCurrentTime()
    }

    /**
     * While an ad plays, this is the ad's duration; otherwise it is the source's duration. -1.0
     * means there is no playback or no value.
     */
    override fun getDuration(): Double {
        val active = activePlayback
        val value = if (active != null && active.adPlayback().isAdPlaying()) {
            activePlayback?.adPlayback()?.getAdDuration()
        } else {
            activePlayback?.source?.get()?.getDuration()
        }
        return value ?: -1.0
    }

    override fun getMaxTimeShift(): Double {
        val active = activePlayback ?: return Double.NEGATIVE_INFINITY
        return active.adPlayback().getMaxTimeShift()
    }

    override fun getPlaybackSpeed(): Float {
        val active = activePlayback ?: return 1.0f
        return active.adPlayback().getPlaybackSpeed()
    }

    override fun getSource(): Source? {
        return activePlayback?.source?.get()
    }

    override fun getTimeShift(): Double {
        val active = activePlayback ?: return Double.NEGATIVE_INFINITY
        return active.adPlayback().getTimeShift()
    }

    /**
     * Reads the connected or disconnected volume slice, chosen by the same connection check that
     * setVolume uses.
     */
    override fun getVolume(): Int {
        val state = store.state()
        val localState = if (state.connection.flow.value == ConnectionState.Connected) {
            state.connected
        } else {
            state.disconnected
        }
        return localState.flow.value.volume
    }

    /**
     * A second destroy only reports an error, and releaseResources itself also returns early when
     * the player is already destroyed.
     */
    override fun destroy() {
        if (rejectIfDestroyed("destroy")) {
            return
        }
        releaseResources()
    }

    override fun castVideo() {
        if (rejectIfDestroyed("castVideo")) {
            return
        }
        val manager = castManager ?: run {
            reportUnsupported(eventEmitter, "Casting is not supported as it is not configured.")
            return
        }
        manager.castVideo()
    }

    override fun isLive(): Boolean {
        val active = activePlayback ?: return false
        return active.source.get().isLive()
    }

    override fun isPaused(): Boolean {
        val active = activePlayback ?: return false
        return active.playerControls().isPaused()
    }

    override fun isPlaying(): Boolean {
        val active = activePlayback ?: return false
        return active.playerControls().isPlaying()
    }

    /**
     * offSubtitleTrack is always placed first, so the list starts with an off choice. Without a
     * playback the list is empty, without even that entry.
     */
    override fun getSubtitleTracks(): List<SubtitleTrack> {
        val active = activePlayback ?: return emptyList()
        val tracks = active.source.get().getSubtitleTracks()
        return listOf(offSubtitleTrack) + tracks
    }

    /**
     * After destroy, this returns the config passed to the constructor instead of the config
     * service's current one.
     */
    override fun getConfig(): PlayerConfig {
        return if (destroyed) playerConfig else configService.playerConfig
    }

    /**
     * Falls back to the VR API passed to the constructor while no playback is active.
     */
    override fun getVr(): VrApi {
        return activePlayback?.vrApi ?: vrApi
    }

    /**
     * False after destroy or when there is no cast manager; isCasting follows the same rule.
     */
    override fun isCastAvailable(): Boolean {
        if (!destroyed) {
            val manager = castManager
            if (manager != null && manager.isCastAvailable()) {
                return true
            }
        }
        return false
    }

    override fun setSurface(surface: Surface?) {
        if (rejectIfDestroyed("setSurface")) {
            return
        }
        val wrapper = exoPlayer
        wrapper.surface = surface
        wrapper.surfaceHolder = null
        wrapper.textureView = null
        wrapper.dispatch { wrapper.player.setVideoSurface(surface) }
    }

    override fun unmute() {
        if (rejectIfDestroyed("unmute")) {
            return
        }
        val store = store
        if (store.state().connection.flow.value == ConnectionState.Connected) {
            store.dispatch(UnmuteConnected)
            return
        }
        store.dispatch(Unmute)
    }

    /**
     * Does nothing; pausing when the app goes to the background happens in onStop.
     */
    override fun onPause() {
    }

    /**
     * Dispatches ForegroundChanged(false), the same value as onStart, and calls play only when the
     * active session is playing an ad.
     */
    override fun onResume() {
        if (rejectIfDestroyed("onResume")) {
            return
        }
        store.dispatch(ForegroundChanged(false))
        val active = activePlayback
        if (active != null && active.adPlayback().isAdPlaying()) {
            activePlayback?.play()
        }
    }

    /**
     * Re-enables the track types named by the background playback config, which onStop disables,
     * and then dispatches ForegroundChanged(false). With no track types configured, only the store
     * action is dispatched.
     */
    override fun onStart() {
        if (rejectIfDestroyed("onStart")) {
            return
        }
        val trackTypes = trackTypesOf(playerConfig.backgroundPlaybackConfig)
        val exo = exoPlayer
        if (trackTypes.isNotEmpty()) {
            exo.dispatch {
                exo.player.trackSelectionParameters = exo.player.trackSelectionParameters
                    .buildUpon()
                    .apply { trackTypes.forEach { setTrackTypeDisabled(it, false) } }
                    .build()
            }
        }
        store.dispatch(ForegroundChanged(false))
    }

    /**
     * Dispatches ForegroundChanged(true) first, and then disables the background-config track
     * types on the player through dispatch.
     */
    override fun onStop() {
        if (rejectIfDestroyed("onStop")) {
            return
        }
        val s = store
        s.dispatch(ForegroundChanged(true))
        val trackTypes = trackTypesOf(playerConfig.backgroundPlaybackConfig)
        val exo = exoPlayer
        if (trackTypes.isNotEmpty()) {
            exo.dispatch {
                exo.player.trackSelectionParameters = exo.player.trackSelectionParameters
                    .buildUpon()
                    .apply { trackTypes.forEach { setTrackTypeDisabled(it, true) } }
                    .build()
            }
        }
        val disconnected = s.state().connection.flow.value == ConnectionState.Disconnected
        val active = activePlayback
        // By Kotlin operator precedence, this pauses when content is playing while the store is
        // disconnected, or whenever an ad is playing, whatever the connection state.
        if (active != null && active.playerControls().isPlaying() && disconnected || activePlayback?.adPlayback()?.isAdPlaying() == true) {
            activePlayback?.pause()
        }
    }

    /**
     * While casting, the cast audio track is read; otherwise the track of the selected audio in
     * the source store. Null without a playback or port.
     */
    override fun getAudioTrack(): AudioTrack? {
        val active = activePlayback ?: return null
        val source = active.source.get()
        val port = source.port ?: return null
        val casting = source.isCasting()
        val sourceStore = port.sourceStore
        return if (casting) {
            sourceStore.state().castAudioTrack.flow.value
        } else {
            selectedAudio(sourceStore.state())?.track
        }
    }

    override fun pause() {
        if (rejectIfDestroyed("pause")) {
            return
        }
        val active = requireActivePlayback("pause") ?: return
        active.pause()
    }

    override fun play() {
        if (rejectIfDestroyed("play")) {
            return
        }
        val active = requireActivePlayback("play") ?: return
        active.play()
    }

    override fun setSurface(holder: SurfaceHolder?) {
        if (rejectIfDestroyed("setSurface")) {
            return
        }
        val wrapper = exoPlayer
        wrapper.surfaceHolder = holder
        wrapper.surface = null
        wrapper.textureView = null
        wrapper.dispatch { wrapper.player.setVideoSurfaceHolder(holder) }
    }

    override fun isCasting(): Boolean {
        if (!destroyed) {
            val manager = castManager
            if (manager != null && manager.isCasting()) {
                return true
            }
        }
        return false
    }

    /**
     * While casting, this reports unsupported and returns autoAudioQuality. Otherwise it converts
     * the store's selected audio, or returns null if there is none.
     */
    override fun getCurrentAudioQuality(): AudioQuality? {
        val active = activePlayback ?: return null
        val source = active.source.get()
        if (source.isCasting()) {
            source.reportUnsupported("Selecting fixed audio qualities is not supported while casting")
            return autoAudioQuality
        }
        val state = source.port?.sourceStore?.state() ?: return null
        val selection = selectedAudio(state) ?: return null
        return toAudioQuality(selection)
    }

    /**
     * Seeking is refused during an ad, with an error, and on live sources, with a warning, checked
     * in that order. Negative positions are clamped. Example: -5.0 seeks to 0.0.
     */
    override fun seek(position: Double) {
        if (rejectIfDestroyed("seek")) {
            return
        }
        val active = requireActivePlayback("seek") ?: return
        if (isAdPlaying()) {
            reportError(eventEmitter, "Seeking is not allowed during an active ad.")
            return
        }
        if (isLive()) {
            eventEmitter.emit(PlayerWarningEvent(PlayerWarningCode.IncorrectApiUsage, "Seeking is only allowed in VoD sources."))
            return
        }
        val target = position.coerceAtLeast(0.0)
        active.playerControls().seek(target)
    }

    /**
     * Applies the speed to the cast controller of the session's cast holder, if there is one, and
     * to the session's local player. Without a playback nothing happens.
     */
    override fun setPlaybackSpeed(speed: Float) {
        val active = activePlayback ?: return
        active.castHolder?.let { it.castController.setPlaybackSpeed(speed) }
        active.engine.player.setPlaybackSpeed(speed)
    }

    override fun mute() {
        if (rejectIfDestroyed("mute")) {
            return
        }
        val s = store
        if (s.state().connection.flow.value == ConnectionState.Connected) {
            s.dispatch(MuteConnected)
            return
        }
        s.dispatch(Mute)
    }

    /**
     * Requires a live source. The shift is applied only if the ad playback also reports live;
     * otherwise it is dropped silently.
     */
    override fun timeShift(position: Double) {
        if (rejectIfDestroyed("timeShift")) {
            return
        }
        val active = requireActivePlayback("timeShift") ?: return
        if (!isLive()) {
            reportError(eventEmitter, "Time shifting is only allowed in live sources.")
            return
        }
        if (active.adPlayback().isLive()) {
            active.adPlayback().timeShift(position)
        }
    }

    override fun <E : Any> unsubscribe(eventClass: KClass<E>, action: (E) -> Unit) {
        if (rejectIfDestroyed("off")) {
            return
        }
        eventEmitter.off(eventClass, action)
    }

    /**
     * The id of offSubtitleTrack maps to null before it reaches the source, and any other id,
     * including null, is passed through as given.
     */
    override fun setSubtitle(trackId: String?) {
        if (rejectIfDestroyed("setSubtitle")) {
            return
        }
        val active = requireActivePlayback("setSubtitle") ?: return
        val source = active.source.get()
        val id = if (trackId == offSubtitleTrack.id) null else trackId
        source.setSubtitleTrack(id)
    }

    /**
     * Rebuilds the track selector parameters from the current ones with the new viewport size,
     * keeping every other setting. The parameters are applied even while casting, and in that case
     * a warning is then emitted on the cast holder's emitter.
     */
    override fun setMaxSelectableVideoQualityForViewportSize(width: Int, height: Int) {
        if (rejectIfDestroyed("setMaxSelectableVideoQualityForViewportSize")) {
            return
        }
        val active = requireActivePlayback("setMaxSelectableVideoQualityForViewportSize") ?: return
        val trackSelector = active.engine.trackSelector
        val parameters = trackSelector.parameters
        val builder = SelectionParametersBuilder(parameters)
        builder.setViewportSize(width, height, false)
        trackSelector.setParameters(SelectionParameters(builder))
        val sessionCastManager = active.castManager
        if (sessionCastManager != null && sessionCastManager.isCasting()) {
            active.castHolder?.let { holder ->
                holder.emitter.emit(
                    PlayerWarningEvent(
                        PlayerWarningCode.FeatureContextuallyUnsupported,
                        "Limiting the maximum selectable video size is not supported while connected to a cast-compatible device."
                    )
                )
            }
        }
    }

    /**
     * Subscribes through the shared emitter, with false as Subscription2's first argument; next
     * passes true instead.
     */
    override fun <E : Any> on(eventClass: KClass<E>, action: (E) -> Unit) {
        if (rejectIfDestroyed("on")) {
            return
        }
        eventEmitter.subscribe(eventClass, Subscription2(false, action), true)
    }

    /**
     * Reads the mute flag from the connected or disconnected slice, by the same connection check
     * that mute and unmute use.
     */
    override fun isVolumeMuted(): Boolean {
        val s = store
        if (s.state().connection.flow.value == ConnectionState.Connected) {
            return s.state().connected.flow.value.muted
        }
        return s.state().disconnected.flow.value.muted
    }

    /**
     * While casting, this reports unsupported and returns autoVideoQuality. Otherwise it returns
     * the store's video quality, or null without a playback, a port or a quality entry.
     */
    override fun getVideoQuality(): VideoQuality? {
        val active = activePlayback ?: return null
        val source = active.source.get()
        if (source.isCasting()) {
            source.reportUnsupported("Selecting fixed video qualities is not supported while casting")
            return autoVideoQuality
        }
        val state = source.port?.sourceStore?.state() ?: return null
        return state.videoQuality?.flow?.value
    }

    /** Selects the audio track at [index] of the active source's tracks; an index out of range does nothing. */
    fun selectAudioTrack(index: Int) {
        val track = getSource()?.getAudioTracks()?.getOrNull(index) ?: return
        setAudio(track.id)
    }

    /** Ends the active playback, as unloading does. */
    fun reset() = unloadInternal(false)

    /** The active source has loaded. */
    val isReady: Boolean
        get() = getSource()?.getLoadingState() == LoadingState.Loaded

    /**
     * Starts from the config's key. setLicenseKey changes only this field, not the player config.
     */
    private var key: String? = playerConfig.key

    /** The licence key the player runs under. */
    val licenseKey: String? get() = key

    fun setLicenseKey(key: String?) {
        this.key = key
    }

    /** The engine shows no full screen itself; the player view does. */
    val isFullscreen: Boolean
        get() = false

    /** The last playback ran to the end. */
    fun hasEnded(): Boolean = store.state().ended.value

    /** The media player's playback state (idle, buffering, ready, ended). */
    fun state(): Int = exoPlayer.playbackState

    /** Releases the DRM sessions and their managers kept for reuse. */
    fun clearCache() {
        for (manager in drmSessionManagerCache.managers.values) {
            manager.sessions.forEach { it.release(null) }
            manager.sessions.clear()
            manager.release()
        }
        drmSessionManagerCache.managers.clear()
    }

    /** Stops the media player; the playlist stays loaded. */
    fun stopPlayback() = exoPlayer.dispatch { exoPlayer.player.stop() }

    /**
     * Combines four getters. Without a playback it holds 0.0, -1.0, false and false.
     */
    fun playbackInfo(): PlaybackInfo = PlaybackInfo(getCurrentTime(), getDuration(), isPlaying(), isLive())

    /** The audio quality in use; automatic while none is fixed. */
    fun preferredAudioQuality(): AudioQuality = getCurrentAudioQuality() ?: autoAudioQuality

    /** The player has its component and can load playlists. */
    fun isInitialized(): Boolean = ::playerComponent.isInitialized
}
