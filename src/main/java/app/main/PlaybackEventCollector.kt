/*
 * Routes every value from a collected flow to one of about thirty handlers, chosen by the integer
 * kind fixed at construction, and casts target to whatever type that handler expects. A kind
 * paired with the wrong target fails with a ClassCastException on the first emission rather than
 * at construction. Handlers invoke UI callbacks on marker objects, throttle position events, swap
 * coroutine jobs and drop ads when a cast session connects, turn HLS interstitials into scheduled
 * ad items, and report DASH period changes. Others seek a live stream to its start point, pick
 * forced subtitles, and either cast media or start a player activity. The collector holds only
 * target and kind; mutable state such as lastReported, seenIds, currentSelection and startHandled
 * lives on the targets.
 */
package app.main

import androidx.media3.common.C
import ads.hls.AdsStateHolder
import ads.hls.AssetListSource
import ads.hls.AssetUriSource
import app.ads.ima.ImaAdsController
import ads.session.DiscardAdTask
import ads.session.OnAdListener
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.ScreenClosed
import app.account.ScreenOpened
import app.activation.ContainersViewState
import app.activation.ToggleCastingRestrictionDialog
import app.ads.model.AdItemType
import app.ads.model.InternalAdItem
import app.ads.model.InterstitialAd
import app.store.AudioSelection
import app.cast.CastUtils
import app.cast.state.ConnectionState
import app.cast2.CastSourceMapper
import cast.CastState
import app.catalog.ModuleViewState
import com.bitmovin.player.api.PlayerConfig
import app.content.ReloadRequested
import app.dialog.DismissRequested
import app.home.ContainersViewModel
import app.page.RetryRequested
import androidx.media3.exoplayer.dash.manifest.DashManifest
import player.PlayMedia
import app.media.util.MediaAssetUtils
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.player.core.LiveWindow
import app.player.core.LiveSyncController
import app.player.core.PlaybackJobController
import app.player.core.PlaybackMetrics
import app.player.core.PlaybackState
import app.player.events.AdDiscardedEvent
import app.player.events.PlaybackStartedEvent
import event.PositionEvent
import app.player.events.TrackChangedEvent
import app.player.ids.TrackIdRef
import app.player.live.MediaPlayer
import app.player.live.PlaybackStateSource
import app.store.PlaybackStatus.Playing
import app.player.warnings.AdWarningCode
import app.player2.TimelineUtils
import audio.AudioQualityManager
import app.screen.RefreshRequested
import app.search.SearchApi
import app.subtitle.SubtitleHolder
import app.source.SubtitleSelector
import app.store.PlaybackStore
import app.store.PlayerStateKey
import app.store.SubtitleSelectedEvent
import app.tracks.TrackSelection
import app.tracks.TrackSelector
import app.ui.compose.DeepLinkHelper
import app.ui.refresh.Api34Impl
import app.ui.refresh.RefreshTrigger
import app.ui.state.ToggleState
import app.util.ProgressListener
import app1001.common.domain.model.DownloadMedia
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.TimelineReferencePoint
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mobile.app.Mobile1001Activity
import app.ui.ResolverPair
import java.util.HashMap
import java.util.Objects
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Flow collector shared by several features: [kind] selects the handler and [target] is the object it acts on.
 */
@Suppress("UNCHECKED_CAST")
class PlaybackEventCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Wraps a retry callback as kind 26, so emit invokes it only when the value equals
     * RetryRequested and ignores every other value.
     */
    constructor(onRetry: () -> Unit) : this(onRetry, 26)

    /**
     * The config argument is not used; kind 23 makes each emitted subtitle track, including null,
     * the holder's currentTrack.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(holder: SubtitleHolder, config: PlayerConfig) : this(holder, 23)

    /**
     * Syncing happens before the notify check. PlaybackStartedEvent is emitted only when
     * canTimeShift() is true.
     */
    private suspend fun resumeAndNotify() {
        // Used by kind 5, so the target has to be a LiveSyncController for that kind.
        val controller = target as LiveSyncController
        controller.seekToLiveEdgeIfNeeded()
        if (controller.canTimeShift()) {
            controller.eventEmitter.emit(PlaybackStartedEvent())
        }
        controller.canTimeShift()
    }

    // The element type of this flow has no instances: a null element fails with a NullPointerException, any other with a ClassCastException.
    private suspend fun handleItems(items: List<*>) {
        // An empty list returns without touching target.
        if (items.isEmpty()) {
            return
        }
        if (items[0] == null) {
            (target as ItemsObserver).owner.state
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Dispatch happens per value, with no memory between calls other than what the handlers write
     * onto target. Any kind outside 0..28 falls to the final branch, which reads the value as a
     * Number and truncates it with toInt, so 42.9 is reported as 42.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleItems(value as List<*>)
            // Kinds 1, 2, 15 and 26 compare the value with a marker object and do nothing for any
            // other value.
            1 -> if (value == RefreshRequested) {
                (target as () -> Unit).invoke()
            }
            // The dismiss callback is always passed false.
            2 -> if (value == DismissRequested) {
                (target as (Boolean) -> Unit).invoke(false)
            }
            // Kind 3 reports a position only while playing and only after it has moved at least
            // interval seconds from the last reported one. With interval 10 and lastReported 30, a
            // value of 38 is dropped and 41 is emitted. Because the difference is absolute, a seek
            // back to 20 (21 away) is also reported.
            3 -> {
                val secondsElapsed = (value as Number).toDouble()
                val metrics = target as PlaybackMetrics
                if (metrics.playerStore.playbackState.playbackState.value == Playing &&
                    Math.abs(secondsElapsed - metrics.lastReported) >= metrics.interval
                ) {
                    // lastReported changes only when an event goes out, so distance is measured
                    // from the last emitted position and not from the last value seen.
                    metrics.lastReported = secondsElapsed
                    metrics.eventEmitter.emit(PositionEvent(secondsElapsed))
                }
            }
            4 -> {
                val state = value as ConnectionState
                val jobController = target as PlaybackJobController
                // Connected cancels the heartbeat job and starts latency reporting, and
                // Disconnected does the reverse. The two transitional states leave both jobs as
                // they are.
                when (state) {
                    ConnectionState.Connected -> {
                        jobController.heartbeatJob?.cancel(null)
                        jobController.latencyJob = jobController.timeScope.launch { jobController.reportLatency() }
                    }
                    ConnectionState.Disconnected -> {
                        jobController.latencyJob?.cancel(null)
                        jobController.heartbeatJob = jobController.timeScope.launch { jobController.sendHeartbeats() }
                    }
                    ConnectionState.Connecting, ConnectionState.Disconnecting -> {}
                }
            }
            // The value is cast to Number, so a non-numeric element fails before the live sync
            // runs.
            5 -> {
                (value as Number).toDouble()
                resumeAndNotify()
            }
            // Kinds 6 and 28 mirror each other: 6 reacts only to ScreenOpened and 28 only to
            // ScreenClosed.
            6 -> when (value) {
                ScreenOpened -> (target as () -> Unit).invoke()
                ScreenClosed -> {}
            }
            7 -> {
                // Any numeric value is accepted and narrowed to Float for the volume.
                val volumeLevel = (value as Number).toFloat()
                (target as DeepLinkHelper).scaffold.setVolume(volumeLevel)
            }
            8 -> {
                val self = target as RefreshTrigger
                // Devices below API 34 skip the refresh attachment entirely.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Impl.attachRefresh(self.signal(), self.view as View)
                }
            }
            // Kinds 9 and 10 pass the Boolean straight through, so a non-Boolean value fails the
            // cast.
            9 -> (target as ToggleState).value = value as Boolean
            10 -> (target as ResolverPair).action(value as Boolean)
            // Kind 11 discards an IMA ad when casting begins. It acts on Connecting as well as
            // Connected, so the ad is stopped before the session is fully up, and only when findAd
            // resolves the pending ad.
            11 -> when (value as ConnectionState) {
                ConnectionState.Connecting, ConnectionState.Connected -> {
                    val adsController = target as ImaAdsController
                    if (adsController.findAd(adsController.pending) != null) {
                        // The discarding flag is cleared before stop() is called and before the
                        // warning event is emitted.
                        adsController.discarding = false
                        adsController.stop()
                        adsController.eventEmitter.emit(
                            AdDiscardedEvent(
                                AdWarningCode.AdDiscarded,
                                "Discarding current ad because a cast session is started. Ad playback is not supported during casting."
                            )
                        )
                    }
                }
                else -> {}
            }
            // Kind 12 derives the page loading state from the module list. An empty list makes
            // allFailed and allEmpty both true, because all() on an empty list is true, so the
            // placeholder is hidden. Example: the first module is an error and the second is
            // loading under a Hero container; neither total is true, so the placeholder shows.
            12 -> {
                val items = value as List<ModuleViewState>
                val allFailed = items.all { it.isError }
                // Loading or failed modules keep a page from counting as empty, even when they
                // have no items yet.
                val allEmpty = items.isEmpty() || items.all { it.items.isEmpty() && !it.isLoading && !it.isError }
                val viewModel = target as ContainersViewModel
                val firstContainer = viewModel.containers.firstOrNull()
                val firstItem = items.firstOrNull()
                // The hero container leads the page but its first row has nothing to show yet.
                val heroIncomplete = firstContainer?.template is Container.Template.Hero &&
                    firstItem != null && !firstItem.isLoading && (firstItem.isError || firstItem.items.isEmpty())
                val showHeroPlaceholder = !allFailed && !allEmpty && heroIncomplete
                viewModel.loadingFlow.value = ContainersViewState(3, showHeroPlaceholder, allFailed, allEmpty)
            }
            // Kind 13 turns the HLS interstitials of the current source's manifest into ad items
            // on every PlaybackState emission. When the timeline has no HLS manifest for sourceId,
            // nothing happens.
            13 -> {
                val timeWindow = value as PlaybackState
                val holder = target as AdsStateHolder
                val manifest = TimelineUtils.findHlsManifest(holder.player.currentTimeline(), holder.sourceId)
                if (manifest != null) {
                    val interstitials = manifest.mediaPlaylist.interstitials
                    val seenIds = holder.seenIds
                    // Interstitials already in seenIds are skipped, so repeated PlaybackState
                    // emissions queue each id at most once.
                    val unseen = interstitials.filter { !seenIds.contains(it.id) }
                    for (interstitial in unseen) {
                        // Converts the start date from microseconds to milliseconds with integer
                        // division, offsets it by the window start and converts to seconds. Start
                        // 1_000_065_000_000 µs with startMs 1_000_005_000 gives 60_000 ms, that is
                        // 60.0.
                        val startSeconds = (interstitial.startDateUnixUs / 1000 - timeWindow.startMs) / 1000.0
                        val scheduler = holder.adScheduler
                        val id = interstitial.id
                        val assetUri = interstitial.assetUri
                        // assetUri wins when both URIs are set. When neither is set the exception
                        // leaves emit, so later interstitials in this pass are not scheduled and
                        // this id is not added to seenIds.
                        val source = if (assetUri != null) {
                            AssetUriSource(assetUri.toString())
                        } else {
                            val assetListUri = interstitial.assetListUri
                                ?: throw IllegalStateException("Either assetUri or assetListUri must be set")
                            AssetListSource(assetListUri.toString())
                        }
                        // -9223372036854775807L marks a time that is not set.
                        val durationUs = interstitial.durationUs
                        val duration: Long? = if (durationUs == C.TIME_UNSET) null else durationUs
                        // The first division is on Long, so sub-millisecond parts are dropped:
                        // 30_500_700 µs becomes 30_500 ms, that is 30.5 s.
                        val durationSeconds = duration?.let { it / 1000 / 1000.0 }
                        val ads = listOf(InterstitialAd(id, durationSeconds, source))
                        val cue = interstitial.cue
                        // PRE is tested before POST, so a cue holding both becomes "pre".
                        // Otherwise the position is the start offset as text, for example "60.0".
                        val position = if (cue.contains("PRE")) {
                            "pre"
                        } else if (cue.contains("POST")) {
                            "post"
                        } else {
                            startSeconds.toString()
                        }
                        val resumeOffsetUs = interstitial.resumeOffsetUs
                        // The break length falls back in order through resumeOffset, playoutLimit,
                        // duration, end minus start (never below 0) and plannedDuration, and is
                        // null when all are unset. Example: only the dates are set, at 10_000_000
                        // and 25_000_000 µs, giving 15_000_000 µs.
                        val breakDurationUs: Long? = if (resumeOffsetUs != C.TIME_UNSET) {
                            resumeOffsetUs
                        } else {
                            val playoutLimitUs = interstitial.playoutLimitUs
                            if (playoutLimitUs != C.TIME_UNSET) {
                                playoutLimitUs
                            } else if (durationUs != C.TIME_UNSET) {
                                durationUs
                            } else {
                                val endDateUs = interstitial.endDateUnixUs
                                if (endDateUs != C.TIME_UNSET) {
                                    Math.max(endDateUs - interstitial.startDateUnixUs, 0L)
                                } else {
                                    val plannedDurationUs = interstitial.plannedDurationUs
                                    if (plannedDurationUs != C.TIME_UNSET) plannedDurationUs else null
                                }
                            }
                        }
                        // Converts microseconds to fractional seconds, so 15_000_000 becomes 15.0
                        // and 1_500_000 becomes 1.5.
                        val breakDurationSeconds = breakDurationUs
                            ?.toDuration(DurationUnit.MICROSECONDS)
                            ?.toDouble(DurationUnit.SECONDS)
                        // These are substring checks on the cue and restriction strings. ONCE
                        // discards the break after it plays, JUMP plays it when seeked over, and
                        // SKIP makes it Restricted instead of a plain AdBreak.
                        val once = cue.contains("ONCE")
                        val restrictions = interstitial.restrictions
                        val jumpRestricted = restrictions.contains("JUMP")
                        val adItemType = if (restrictions.contains("SKIP")) AdItemType.Restricted else AdItemType.AdBreak
                        val adItem = InternalAdItem(
                            ads,
                            position,
                            breakDurationSeconds,
                            discardAfterPlayback = once,
                            playOnSeekedOver = jumpRestricted,
                            skipPolicy = adItemType
                        )
                        Objects.toString(adItem)
                        val componentProvider = scheduler.componentProvider
                        // With no component provider, or when createAd returns null, nothing is
                        // scheduled. The id is still added to seenIds below, so later emissions do
                        // not try it again.
                        if (componentProvider != null) {
                            val component = componentProvider.component()
                            val scheduledAd = component.adMapper.createAd(adItem)
                            if (scheduledAd != null) {
                                component.adManager.scheduler.addItem(scheduledAd)
                            }
                        }
                        seenIds.add(id)
                    }
                }
            }
            // Kind 14 is the same cast-start discard for the session ad listener. It acts only
            // while the listener is active and clears that flag afterwards, so repeated Connecting
            // and Connected values discard once.
            14 -> when (value as ConnectionState) {
                ConnectionState.Connecting, ConnectionState.Connected -> {
                    val adListener = target as OnAdListener
                    if (adListener.isActive()) {
                        // The discard is queued through handler.post while the warning event is
                        // emitted right away, so the event can go out before the discard task
                        // runs.
                        adListener.handler.post(DiscardAdTask(adListener.adPlayer, 0))
                        adListener.eventEmitter.emit(
                            AdDiscardedEvent(
                                AdWarningCode.AdDiscarded,
                                "Discarding current ad because a cast session is started. Ad playback is not supported during casting."
                            )
                        )
                        adListener.setActive(false)
                    }
                }
                else -> {}
            }
            15 -> if (value == ReloadRequested) {
                (target as () -> Unit).invoke()
            }
            // Null elements travel through the channel as a surrogate value.
            16 -> (target as SendChannel<Any>).send(value ?: ge.b_2.b)
            // Kind 17 reports a DASH period change when the emitted period id differs from the
            // stored selection's key. Placeholder windows, non-DASH manifests and unknown period
            // uids leave the selection unchanged, so a later emission can try again.
            17 -> {
                val trackKey = value as MediaPeriodId
                val trackSelector = target as TrackSelector
                val currentSelection = trackSelector.currentSelection
                if (trackKey != currentSelection?.key) {
                    val timeline = trackSelector.player.currentTimeline()
                    val sourceId = trackSelector.sourceId
                    val window = TimelineUtils.requireWindowBySourceId(timeline, sourceId)
                    if (!window.isPlaceholder) {
                        val manifest = window.manifest as? DashManifest
                        if (manifest != null) {
                            val index = timeline.getIndexOfPeriod(trackKey.periodUid)
                            // getIndexOfPeriod is timeline-wide, so the window's firstPeriodIndex
                            // is subtracted to index into this manifest. Period 5 in a window
                            // starting at period 3 is manifest period 2.
                            val periodIndex = (if (index == -1) null else index)
                                ?.let { it - TimelineUtils.requireWindowBySourceId(timeline, sourceId).firstPeriodIndex }
                            if (periodIndex != null) {
                                val periodId = manifest.getPeriod(periodIndex).id
                                // On the first change there is no stored selection, so the event
                                // carries a null previous id.
                                val previousId = trackSelector.currentSelection?.let { TrackIdRef(it.periodId) }
                                trackSelector.eventEmitter.dispatch(TrackChangedEvent(previousId, TrackIdRef(periodId)))
                                // The new selection is stored only after the event is dispatched,
                                // so listeners still see the old selection while handling it.
                                trackSelector.currentSelection = TrackSelection(trackKey, periodId)
                            }
                        }
                    }
                }
            }
            // Kind 18 keeps the cast queue mapping in step with the session. Connected clears the
            // mapping, re-registers the queue callback and rebuilds. Disconnected only unregisters
            // and leaves the mapping as it was.
            18 -> {
                val state = value as ConnectionState
                val mapper = target as CastSourceMapper
                when (state) {
                    ConnectionState.Connected -> {
                        mapper.sourceCastIdMapping = emptyMap()
                        val mediaQueue = CastUtils.getRemoteMediaClient(mapper.castContext)?.mediaQueue
                        if (mediaQueue != null) {
                            // Unregistering before registering keeps a repeated Connected from
                            // leaving the mapper registered twice.
                            mediaQueue.unregisterCallback(mapper)
                            mediaQueue.registerCallback(mapper)
                        }
                        mapper.rebuildMapping()
                    }
                    ConnectionState.Disconnected -> {
                        val mediaQueue = CastUtils.getRemoteMediaClient(mapper.castContext)?.mediaQueue
                        mediaQueue?.unregisterCallback(mapper)
                    }
                    ConnectionState.Connecting, ConnectionState.Disconnecting -> {}
                }
            }
            // Any emitted value cancels the whole scope. After that, coroutines launched in that
            // scope do not run.
            19 -> (target as AudioQualityManager).coroutineScope.cancel()
            20 -> {
                // Kind 20 clears the cached token of the first bearer provider in the Auth plugin,
                // so the next request has to load tokens again. Without a bearer provider, nothing
                // happens.
                val client = target as HttpClient
                val bearerProvider = client.plugin(Auth).providers
                    .filterIsInstance<BearerAuthProvider>()
                    .firstOrNull()
                bearerProvider?.clearToken()
            }
            21 -> (target as SearchApi).query = value as String
            // Kind 22 handles the start of a live stream for the active source. It only runs when
            // that source has a LiveWindow state and a registered player, and in that case it
            // marks the start as handled.
            22 -> {
                val savedState = target as PlaybackStateSource
                val store = savedState.store
                val sourceId = store.playbackState.activeSourceId.value
                val timeWindow = store.getState(PlayerStateKey::class, sourceId).playbackState.value
                if (timeWindow != null) {
                    val playerHolder = savedState.players.getPlayer(sourceId)
                    if (timeWindow is LiveWindow && playerHolder != null) {
                        val mediaPlayer = playerHolder as MediaPlayer
                        val nowPlayingTime = mediaPlayer.startPosition().seconds
                        val progressReporter = savedState.progressReporter
                        // The labelled run lets the zero-length Start case leave without seeking
                        // while still reaching startHandled below.
                        run seek@{
                            if (nowPlayingTime != null) {
                                val latency = savedState.liveApi.latency
                                // With a known start position, the stream is sent to 0.0 when the
                                // latency differs from it by 5 s or more. Latency 12 with start 4
                                // differs by 8, so it seeks; latency 6 does not.
                                if (latency != null && !(Math.abs(latency - nowPlayingTime) < 5.0)) {
                                    progressReporter.seekTo(0.0, false, null)
                                }
                            } else if (store.playbackState.playbackState.value == Playing) {
                                val sourceOptions = mediaPlayer.sourceConfig.options
                                val startOffset = sourceOptions.startOffset
                                if (startOffset != null) {
                                    var targetPosition: Double = startOffset
                                    // A missing timeline reference counts as End, so the offset is
                                    // used unchanged.
                                    val referencePoint = sourceOptions.startOffsetTimelineReference
                                        ?: TimelineReferencePoint.End
                                    when (referencePoint) {
                                        TimelineReferencePoint.Start -> if (timeWindow.endMs == timeWindow.startMs) {
                                            return@seek
                                        }
                                        TimelineReferencePoint.End -> {}
                                    }
                                    val maxTimeShift = savedState.player.maxTimeShift
                                    when (referencePoint) {
                                        // Start-relative offsets are shifted by maxTimeShift: with
                                        // maxTimeShift -600 and offset 120 the target is -480.
                                        TimelineReferencePoint.Start -> targetPosition += maxTimeShift
                                        TimelineReferencePoint.End -> {}
                                    }
                                    // Positions are clamped to maxTimeShift..0, so an End offset
                                    // of 20 becomes 0 and -700 becomes -600 when maxTimeShift is
                                    // -600. coerceIn throws if maxTimeShift is above 0.
                                    progressReporter.seekTo(targetPosition.coerceIn(maxTimeShift, 0.0), false, null)
                                }
                            }
                        }
                        // This is set whether or not a seek happened, including when the Start
                        // case returned early.
                        savedState.startHandled = true
                    }
                }
            }
            // A null value clears the holder's current track.
            23 -> {
                val track = value as SubtitleTrack?
                val holder = target as SubtitleHolder
                val previousTrack = holder.currentTrack
                holder.currentTrack = track
            }
            // Kind 24 picks a forced subtitle matching the audio language. It runs when the audio
            // language is known and either no subtitle is selected or the selected one is forced
            // in another language. Example: audio "de" with forced "en" switches to the first
            // forced "de" track. A selected non-forced subtitle is left alone.
            24 -> {
                val pair = value as Pair<*, *>
                val subtitleTrack = pair.first as SubtitleTrack?
                val audioSelection = pair.second as AudioSelection?
                val requestedAudio = audioSelection?.track?.lang
                val selector = target as SubtitleSelector
                if (requestedAudio != null &&
                    (subtitleTrack == null || subtitleTrack.isForced && subtitleTrack.language != requestedAudio)
                ) {
                    val store = selector.store
                    val forcedTrack = store.state().subtitleTracks.value
                        .firstOrNull { it.isForced && it.language == requestedAudio }
                        ?: return
                    store.dispatch(SubtitleSelectedEvent(selector.sourceId, forcedTrack))
                }
            }
            // emit suspends until the callback finishes, so the flow delivers no further value
            // meanwhile.
            25 -> (target as suspend (String) -> Unit).invoke(value as String)
            26 -> if (value == RetryRequested) {
                (target as () -> Unit).invoke()
            }
            // Kind 27 ignores anything that is not PlayMedia. Media is cast when the cast state is
            // CONNECTED and it is not a download; otherwise a local player activity is started.
            27 -> if (value is PlayMedia) {
                val media = value.media
                val activity = target as Mobile1001Activity
                if (activity.castViewModel.castStateFlow.value.castState == CastState.CONNECTED &&
                    media !is DownloadMedia
                ) {
                    // Media flagged wide only opens the casting restriction dialog and is not
                    // cast.
                    if (media.asset.premiumContentType.wide) {
                        activity.viewModel.handleEvent(ToggleCastingRestrictionDialog(true))
                    } else {
                        val castViewModel = activity.castViewModel
                        val asset = media.asset
                        val mpegStreamDetails = when (asset) {
                            is Episode -> asset.mpegStreamDetails
                            is Movie -> asset.mpegStreamDetails
                            else -> null
                        }
                        // The exclusive flag is passed on only in the castStream path.
                        val exclusive = MediaAssetUtils.isExclusive(asset)
                        if (mpegStreamDetails != null && asset.premiumContentType.starzplay) {
                            // Both cast calls run in lifecycleScope, so emit returns without
                            // waiting and the calls are cancelled with the activity's lifecycle.
                            activity.lifecycleScope.launch {
                                activity.castStream(mpegStreamDetails, exclusive, castViewModel, media)
                            }
                        } else {
                            // currentMedia is set before the launch, so it is already in place
                            // when castMedia runs.
                            activity.viewModel.currentMedia = media
                            activity.lifecycleScope.launch {
                                activity.castMedia(media, castViewModel)
                            }
                        }
                    }
                } else {
                    val theme = activity.viewModel.appState.value.colorThemeState.themeTokens
                    val applicationInfo = activity.packageManager.getApplicationInfo(activity.packageName, 128)
                    // The player activity class is read from manifest metadata. The second key
                    // replaces the first for media where isBitmovinMedia is true, and when the
                    // chosen name is null or empty no activity starts.
                    var playerClassName = applicationInfo.metaData.getString("mobile.player.intent.LAUNCH_BRIGHTCOVE")
                    val bitmovinClassName = applicationInfo.metaData.getString("mobile.player.intent.LAUNCH_BITMOVIN")
                    if (media.isBitmovinMedia()) {
                        playerClassName = bitmovinClassName
                    }
                    if (!playerClassName.isNullOrEmpty()) {
                        // Class.forName throws if the metadata names a class that does not exist.
                        val intent = Intent(activity, Class.forName(playerClassName))
                        intent.putExtra("KEY_ARG_MEDIA", media)
                        // The theme tokens are copied into a HashMap so they can travel in the
                        // Intent as a Serializable extra.
                        intent.putExtra("KEY_ARG_THEME", HashMap(theme))
                        activity.startActivity(intent)
                    }
                }
            }
            28 -> when (value) {
                ScreenClosed -> (target as () -> Unit).invoke()
                ScreenOpened -> {}
            }
            else -> (target as ProgressListener).updateProgress((value as Number).toInt())
        }
    }
}
