/*
 * Drives one playback screen around a Bitmovin player, from the Media and theme passed in saved
 * state through to playback. On construction it reads the configuration once, builds uiState,
 * registers player listeners and starts collectors; the media collector triggers loadMedia.
 * loadMedia resolves the stream (through streamResolver for isRoya content, otherwise
 * loadStreamDetails), then playStream builds the source with buildSourceConfig, loads it and
 * starts playback. Time events feed updateProgress, which drives the skip intro, skip next and
 * autoplay countdown from the cue times that applyCuePoints derives; onEvent handles the screen's
 * actions. The init blocks depend on declaration order: the configuration fields must be set
 * before uiState is built from them.
 */
package app.player3

import com.bitmovin.player.api.event.PlayerEvent.CueExit
import com.bitmovin.player.api.event.PlayerEvent.CueEnter
import analytics.ShareSource
import android.content.Context
import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.DownloadMedia
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.CuePoint
import app1001.common.domain.model.LiveMedia
import app1001.common.domain.model.Episode
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.subscription.isFree
import app.auth.AuthRepository
import base.PlayerViewModelBase
import base.shareAsset
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import app.quality.VideoQuality
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.ui.StyleConfig
import app.config.CoroutineDispatchers
import app.continuation.ContentFacade
import app.continuation.ContentLoader
import app.continuation.ContentRatingController
import app.continuation.ContentRepositoryAdapter
import app.continuation.ConfigurationProvider
import app.continuation.PlaybackSettings
import app.continuation.ProgramScheduleRepository
import app.continuation.ServiceHolder
import app.continuation.ContentFlows
import app.continuation.StreamResolver
import casting.ConnectionChangedEvent
import connectivity.Connected
import connectivity.Disconnected
import events.SubtitleChangedEvent
import extensions.isLinear
import extensions.toAnalyticsParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import network.ConnectivityObserver
import playerstate.PlayerEffect
import playerstate.PlayerOverlayState
import playerstate.PlayerUiEvent
import theme.DefaultAccent
import theme.DefaultAlternativeBackground
import theme.DefaultBackground
import theme.DefaultColorOnAccent
import theme.DefaultColorOnBackground
import theme.DefaultCustomColor1
import theme.DefaultCustomColor2
import theme.DefaultDialogBackground
import theme.DefaultDialogBackgroundVariant
import theme.DefaultError
import theme.DefaultErrorVariant
import theme.DefaultOverlay
import timber.log.Timber
import app.ui.common.getAnalyticsTracker as analyticsTracker
import app.trailer.TrailerStreamRepository
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.floor

/**
 * Several constructor parameters are used only while constructing (mikaConfigProvider, appConfig,
 * connectivityManager, accountRepository, serviceHolder) and are not kept as properties.
 * createStateFlow hands uiState to PlayerViewModelBase; the methods below write uiState and read
 * viewState.
 */
class PlayerViewModel(
    ioDispatcher: CoroutineDispatcher,
    applicationContext: Context,
    savedStateHandle: SavedStateHandle,
    mikaConfigProvider: ConfigurationProvider,
    val playbackSettings: PlaybackSettings,
    val appInfo: AppInfo,
    val sessionRepository: ContentFlows,
    val refreshTrigger: AuthRepository,
    connectivityManager: ConnectivityObserver,
    val watchHistory: ProgramScheduleRepository,
    val deviceInfo: DeviceInfo,
    appConfig: CoroutineDispatchers,
    val playbackRepository: ContentFacade,
    val streamResolver: StreamResolver,
    val contentLoader: ContentLoader,
    val episodeRepository: ContentFacade,
    contentRatingControllerImpl: ContentRatingController,
    val trailerStreamRepository: TrailerStreamRepository,
    accountRepository: ContentRepositoryAdapter,
    serviceHolder: ServiceHolder,
) : PlayerViewModelBase<PlayerViewState>() {

    companion object {
        /**
         * Saved state key under which the Media to play is read; a missing value leaves media null
         * and sets isMediaMissing.
         */
        private const val KEY_ARG_MEDIA = "KEY_ARG_MEDIA"
        /**
         * Saved state key for a map of colour names to ARGB ints; each missing entry falls back to
         * its default colour.
         */
        private const val KEY_ARG_THEME = "KEY_ARG_THEME"

        // Player details merged into the analytics parameters of every loaded asset
        val PLAYER_INFO: Map<String, String> = mapOf(
            "videoPlayer" to "SampleApp BrightcovePlayer",
            "videoPlayerVersion" to "4.4.4",
        )

        // Live streams are moved within the time shift window instead of seeking
        fun seekTo(player: Player, position: Double) {
            // For non-live content the position is absolute; for live it is added to maxTimeShift,
            // so with maxTimeShift -120 and position 30 the player gets timeShift(-90). Forward
            // and Rewind reach the live branch too, since only PlayerUiEvent.Seek checks isLive.
            if (!player.isLive) {
                player.seek(position)
            } else {
                player.timeShift(player.maxTimeShift + position)
            }
        }
    }

    /**
     * Set only in updateProgress, and only while it is null, so repeated time events in the
     * credits window don't stack countdowns; it runs in timerScope.
     */
    var autoplayJob: Job? = null
    /**
     * Replaced each time the offline dialog is shown, so only the latest wait for the connection
     * runs.
     */
    var reconnectJob: Job? = null
    /**
     * Cancelled before each new load, so a slow earlier load can't play its stream after a newer
     * one has started.
     */
    var loadMediaJob: Job? = null
    /**
     * Cancelled before each save, so an unfinished earlier save in ioScope gives way to the latest
     * position.
     */
    var progressJob: Job? = null
    /**
     * Guards the CueEnter and CueExit listeners added on the first subtitle selection, so they are
     * registered once per view model.
     */
    private var subtitleListenersAdded = false

    val contentRatingController: ContentRatingController = contentRatingControllerImpl

    /** The application's context, for what the screen's events start outside the screen (sharing). */
    val appContext: Context = applicationContext

    /**
     * One player per view model, created eagerly so the init block can attach listeners; onCleared
     * destroys it.
     */
    val player: Player = Player.create(
        applicationContext,
        PlayerConfig(key = "<BITMOVIN_LICENSE_KEY>", styleConfig = StyleConfig()),
    )

    /**
     * SupervisorJob keeps one failed save from cancelling the others; onCleared doesn't cancel
     * this scope.
     */
    val ioScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * An absent theme gives an empty map, so every colour below takes its default.
     */
    val theme: Map<String, Int> = savedStateHandle.get<Map<String, Int>>(KEY_ARG_THEME) ?: emptyMap()

    /**
     * These six values are vals assigned once in the init below from the configuration's first
     * emission; later configuration emissions don't change them.
     */
    val googleImaVastUrl: String
    val cuePointsFallback: String
    val skipIntroDelay: Int
    val skipIntroDisplayInterval: Int
    val skipNextCountdownTimer: Int
    val skipNextCountdownDelay: Int

    init {
        // runBlocking holds the constructing thread until the store emits; first() throws if the
        // flow completes without a value.
        val configuration = runBlocking { mikaConfigProvider.store.configuration.first() }
        googleImaVastUrl = configuration.googleImaCustomVast
        cuePointsFallback = configuration.cuePointsFallback
        // The skip delays and intervals are added to positions and cue times in seconds in
        // applyCuePoints and updateProgress.
        skipIntroDelay = configuration.timeDelayToShowSkipIntro
        skipIntroDisplayInterval = configuration.skipIntroDisplayInterval
        skipNextCountdownTimer = configuration.skipNextEpisodeCountdownTimer
        skipNextCountdownDelay = configuration.skipNextEpisodeCountDownDelay
    }

    /**
     * Holds only the autoplay countdown; cancelling it in onCleared drops a pending autoplay.
     */
    val timerScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Eager sharing keeps value current, so applyCuePoints can read the tier synchronously; before
     * the first emission it holds currentSubscriptionTier().
     */
    val subscriptionTier: StateFlow<Int> = appConfig.subscriptionTiers.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        appConfig.currentSubscriptionTier(),
    )

    /**
     * Assigned in the next init, after the configuration init, because its initial adTagUrl uses
     * googleImaVastUrl.
     */
    val uiState: MutableStateFlow<PlayerViewState>

    init {
        // May be null; the later init turns that into isMediaMissing, and loadMedia returns
        // without loading.
        val media = savedStateHandle.get<Media>(KEY_ARG_MEDIA)
        // Theme colours passed by the caller, falling back to the defaults
        val accent = Color.valueOf(theme["accent"] ?: DefaultAccent.toArgb())
        val background = Color.valueOf(theme["background"] ?: DefaultBackground.toArgb())
        val colorOnAccent = Color.valueOf(theme["colorOnAccent"] ?: DefaultColorOnAccent.toArgb())
        val colorOnBackground = Color.valueOf(theme["colorOnBackground"] ?: DefaultColorOnBackground.toArgb())
        val alternativeBackground = Color.valueOf(theme["alternativeBackground"] ?: DefaultAlternativeBackground.toArgb())
        val overlay = Color.valueOf(theme["overlay"] ?: DefaultOverlay.toArgb())
        val error = Color.valueOf(theme["error"] ?: DefaultError.toArgb())
        val dialogBackground = Color.valueOf(theme["dialogBackground"] ?: DefaultDialogBackground.toArgb())
        val dialogBackgroundVariant = Color.valueOf(theme["dialogBackgroundVariant"] ?: DefaultDialogBackgroundVariant.toArgb())
        val errorVariant = Color.valueOf(theme["errorVariant"] ?: DefaultErrorVariant.toArgb())
        val customColor1 = Color.valueOf(theme["customColor1"] ?: DefaultCustomColor1.toArgb())
        val customColor2 = Color.valueOf(theme["customColor2"] ?: DefaultCustomColor2.toArgb())

        uiState = MutableStateFlow(
            PlayerViewState(
                theme = N5.p(5),
                media = media,
                userId = appConfig.userId(),
                // The first load may apply its cue points before the configuration's collector below runs.
                adTagUrl = googleImaVastUrl,
            ),
        )
    }

    /**
     * Starts at Loading; playStream resets it to Loading, and the failure paths in fetchRoyaStream
     * and loadStreamDetails set Offline or Error depending on isOffline.
     */
    val overlayStateFlow = MutableStateFlow<PlayerOverlayState>(PlayerOverlayState.Loading)

    /** The player's position in seconds, each time its time events tell it (a repeated one too: the duration may have come). */
    val timeFlow = MutableSharedFlow<Double>(replay = 1, extraBufferCapacity = 1)
    /**
     * Read-only view; the Paused listener saves progress only while this is Content, and the init
     * collector pauses the player on Error or Offline.
     */
    val overlayState: StateFlow<PlayerOverlayState> = overlayStateFlow.asStateFlow()

    /**
     * Eager sharing with a status computed synchronously, so the reconnect wait in onEvent sees a
     * value at once.
     */
    val connectivityState = connectivityManager.statusFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        connectivityManager.statusOf(connectivityManager.systemService),
    )

    /**
     * Cleared and refilled on each loadMedia; PLAYER_INFO is added last, so its two keys override
     * any asset parameter with the same name.
     */
    val playerAnalyticsParams = LinkedHashMap<String, String>()

    /**
     * Its current value is read synchronously in buildSourceConfig for the CDN prefix.
     */
    val mikaConfig: StateFlow<MikaConfigurationResponse> = serviceHolder.service.mikaConfiguration
    /**
     * Each emission re-reads userId and calls refreshSession, in two separate collectors.
     */
    val adSettings = serviceHolder.service.adSettings

    init {
        // Several event types get more than one independent listener here: TimeChanged three,
        // Paused two, PlaybackFinished two and SourceEvent.Loaded two.
        viewModelScope.launch {
            player.on(PlayerEvent.TimeChanged::class) { updateProgress() }
            // An absent source gives empty lists: updateVideoQualities then leaves the old
            // qualities in place, while updateAudioTracks stores the empty list.
            player.on(SourceEvent.Loaded::class) {
                updateVideoQualities(player.source?.availableVideoQualities.orEmpty())
                updateAudioTracks(player.source?.availableAudioTracks.orEmpty())
            }
            // tryEmit never suspends; with the replay slot and the one extra slot taken by a
            // lagging subscriber, the time is dropped.
            player.on(PlayerEvent.TimeChanged::class) { timeFlow.tryEmit(it.time) }
            // Where the playing stream stops, the progress is kept; at its end the user may be asked for a rating.
            player.on(PlayerEvent.Paused::class) { if (overlayState.value is PlayerOverlayState.Content) onEvent(PlayerUiEvent.SaveProgress) }
            // Progress is saved before PlaybackCompleted runs the rating check; unlike the Paused
            // listener, this save doesn't depend on the overlay being Content.
            player.on(PlayerEvent.PlaybackFinished::class) {
                onEvent(PlayerUiEvent.SaveProgress)
                onEvent(PlayerUiEvent.PlaybackCompleted)
            }
            // The player's events reach the screen and the analytics through PlayerEventHandler's kinds.
            val vm = this@PlayerViewModel
            player.on(PlayerEvent.CueEnter::class, PlayerEventHandler(vm, 0))
            player.on(PlayerEvent.CueExit::class, PlayerEventHandler(vm, 1))
            player.on(PlayerEvent.Playing::class, PlayerEventHandler(vm, 4))
            player.on(PlayerEvent.Seek::class, PlayerEventHandler(vm, 8))
            player.on(PlayerEvent.Seeked::class, PlayerEventHandler(vm, 10))
            player.on(PlayerEvent.Paused::class, PlayerEventHandler(vm, 13))
            player.on(PlayerEvent.Error::class, PlayerEventHandler(vm, 14))
            // Source errors and player errors go to the same handler kind.
            player.on(SourceEvent.Error::class, PlayerEventHandler(vm, 14))
            player.on(PlayerEvent.AdStarted::class, PlayerEventHandler(vm, 15))
            player.on(PlayerEvent.AdFinished::class, PlayerEventHandler(vm, 16))
            player.on(PlayerEvent.AdBreakFinished::class, PlayerEventHandler(vm, 17))
            // The ad controls count the break's ads and the playing ad's time (milliseconds).
            player.on(PlayerEvent.AdBreakStarted::class) { e -> uiState.update { it.copy(totalAds = e.adBreak?.ads?.size ?: 0, adProgress = 0) } }
            // Player time in seconds becomes milliseconds, so 12.5 becomes 12500; outside ads the
            // value is left untouched.
            player.on(PlayerEvent.TimeChanged::class) { e -> if (uiState.value.adPlaying) uiState.update { it.copy(adProgress = (e.time * 1000).toInt()) } }
            player.on(PlayerEvent.PlaybackFinished::class, PlayerEventHandler(vm, 19))
            player.on(SourceEvent.Loaded::class, PlayerEventHandler(vm, 20))
            player.on(PlayerEvent.Play::class, PlayerEventHandler(vm, 22))
        }

        // The screen's times, title, sign-in, connection and configuration follow their sources.
        SwitchingFlow(timeFlow, this, 1).launchIn(viewModelScope)
        SwitchingFlow(uiState.map { it.media?.asset }.distinctUntilChanged(), this, 2).launchIn(viewModelScope)
        SwitchingFlow(refreshTrigger.authState, this, 3).launchIn(viewModelScope)
        SwitchingFlow(connectivityManager.statusFlow.map { if (it.isConnected) Connected else Disconnected }, this, 4).launchIn(viewModelScope)
        IndexedFlowBuilderTwo(mikaConfig, this, 1).launchIn(viewModelScope)

        // The user id is read again from appConfig on each ad settings emission rather than taken
        // from the emission.
        adSettings
            .onEach { uiState.update { it.copy(userId = appConfig.userId()) } }
            .launchIn(viewModelScope)

        // The threshold is compared with the watched fraction when PlaybackCompleted arrives.
        accountRepository.ratingThreshold()
            .onEach { threshold -> uiState.update { it.copy(ratingThreshold = threshold) } }
            .launchIn(viewModelScope)

        // Reload the stream once the connection comes back
        connectivityState
            .map { it.isConnected }
            .distinctUntilChanged()
            .onEach { connected -> uiState.update { it.copy(isOffline = !connected) } }
            .filter { connected -> connected }
            .onEach { if (viewState.value.streamDetails == null) loadMedia() }
            .launchIn(viewModelScope)

        // The current value is emitted on collection, so the initial media is loaded once at
        // start; distinctUntilChanged compares by equals, so setting an equal media doesn't
        // reload.
        uiState.asStateFlow()
            .map { it.media }
            .distinctUntilChanged()
            .onEach { loadMedia() }
            .launchIn(viewModelScope)

        // Computed once from the initial media; changing media later doesn't recompute these
        // flags. A Movie asset decides isLive by its own flag, so a LiveMedia holding a non-live
        // Movie gives false, while a LiveMedia with any other asset gives true.
        uiState.update { state ->
            val media = state.media
            state.copy(
                isMediaMissing = media == null,
                isTrailer = media is TrailerMedia || media?.asset is Trailer,
                isLive = (media?.asset as? Movie)?.isLive ?: (media is LiveMedia),
            )
        }

        // Stops playback behind the error and offline overlays; other states leave the player as
        // it is.
        overlayState
            .onEach { state ->
                if (state is PlayerOverlayState.Error || state is PlayerOverlayState.Offline) {
                    player.pause()
                }
            }
            .launchIn(viewModelScope)

        // googleImaVastUrl is fixed at construction, so each configuration emission writes back
        // the same ad tag, undoing any other change to adTagUrl.
        mikaConfig
            .onEach { uiState.update { it.copy(adTagUrl = googleImaVastUrl) } }
            .launchIn(viewModelScope)

        adSettings
            .onEach { refreshSession() }
            .launchIn(viewModelScope)
    }

    override fun createStateFlow(): MutableStateFlow<PlayerViewState> = uiState

    /**
     * Public read-only view of the screen state for the UI.
     */
    val state: StateFlow<PlayerViewState> get() = viewState

    /** The backend's connection came up or went down. */
    fun handleConnectionEvent(event: ConnectionChangedEvent) {
        // The connectivity collector in init also writes isOffline; whichever runs last decides.
        uiState.update { it.copy(isOffline = !event.isConnected) }
    }

    /**
     * Only a successful resolution plays, after a 250 ms pause; a failure inside playStream is
     * only logged, while a resolution failure other than cancellation sets the overlay to Offline
     * or Error.
     */
    suspend fun fetchRoyaStream(externalId: String) {
        val result = streamResolver.resolveStreamUrl(externalId)
        result.onSuccess { streamUrl ->
            runCatching {
                delay(250L)
                playStream(streamUrl)
            }.onFailure { Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message) }
        }
        val error = result.exceptionOrNull()
        if (error != null && error !is CancellationException) {
            Timber.d(error)
            overlayStateFlow.update {
                if (viewState.value.isOffline) PlayerOverlayState.Offline else PlayerOverlayState.Error
            }
        }
    }

    /**
     * Runs the refresh on the IO dispatcher; a failure is logged and not rethrown, so the calling
     * collectors keep running.
     */
    suspend fun refreshSession() {
        runCatching {
            withContext(Dispatchers.IO) { sessionRepository.refresh() }
        }.onFailure { Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message) }
    }

    /**
     * Chooses stream details by media type, then normalises them; the second update applies to
     * every branch, including the DownloadMedia one.
     */
    suspend fun loadStreamDetails() {
        when (viewState.value.media) {
            is EpisodeMedia -> uiState.update {
                // Episodes and movies carry their details in the asset, so no request is made.
                it.copy(streamDetails = (viewState.value.media as EpisodeMedia).asset.mpegStreamDetails)
            }
            is MovieMedia -> uiState.update {
                it.copy(streamDetails = (viewState.value.media as MovieMedia).asset.mpegStreamDetails)
            }
            is TrailerMedia -> {
                val id = viewState.value.media?.asset?.id
                if (id != null) {
                    // A failed fetch gives null details, which ends in the Error or Offline
                    // overlay below.
                    val trailer = trailerStreamRepository.fetchTrailer(id).getOrNull()
                    uiState.update { it.copy(streamDetails = trailer?.mpegStreamDetails) }
                }
            }
            // A programme plays its channel's stream; a download plays its file, as it is.
            is LiveMedia -> uiState.update {
                // Only a Movie result supplies details; a failed fetch or any other asset type
                // gives null.
                it.copy(streamDetails = (contentLoader.contentRepository.fetchAssetsById((viewState.value.media as LiveMedia).asset.mediaId).getOrNull() as? Movie)?.mpegStreamDetails)
            }
            is DownloadMedia -> uiState.update {
                // The download path becomes the streaming URL, and isDirectStream keeps
                // buildSourceConfig from adding the CDN prefix.
                it.copy(streamDetails = StreamDetails((viewState.value.media as DownloadMedia).downloadPath), isDirectStream = true)
            }
            else -> uiState.update { it.copy(streamDetails = null) }
        }
        // A stream without an address is none; a stream's protection scheme sets which licence it needs.
        uiState.update { state ->
            val details = state.streamDetails?.takeIf { it.streamingUrl.isNotBlank() }
            // mpegStreamDetails mirrors streamDetails; a scheme of "widevine" sets only the proxy
            // flag, "ezdrm" only the other, and any other scheme or null details clears both.
            state.copy(
                streamDetails = details,
                mpegStreamDetails = details,
                isProxyDrmProtected = details?.protectionScheme == "widevine",
                isEzDrmProtected = details?.protectionScheme == "ezdrm",
            )
        }
        // With no details loadMedia doesn't reach playStream, so the overlay set here is what the
        // screen shows.
        if (uiState.value.streamDetails == null) {
            overlayStateFlow.update {
                if (viewState.value.isOffline) PlayerOverlayState.Offline else PlayerOverlayState.Error
            }
        }
    }

    /**
     * Called once the connection returns after the offline dialog; failures are logged only.
     */
    suspend fun syncPlayback() {
        runCatching {
            withContext(Dispatchers.IO) { playbackRepository.sync() }
        }.onFailure { Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message) }
    }

    /**
     * Position is whole seconds, truncated: 83.9 becomes 83, used for the skip windows and the
     * watched seconds.
     */
    private fun updateProgress() {
        val currentTime = player.currentTime
        val position = player.currentTime.toInt()
        uiState.update { it.copy(isPlaying = player.isPlaying, currentPosition = currentTime, positionWatchedSeconds = position.toLong()) }

        val state = viewState.value
        // Trailers and live streams never get the skip buttons or autoplay, and their skip flags
        // keep their last values.
        if (!state.isTrailer && !state.isLive) {
            val skipIntroStart = state.skipIntroStart
            // Inclusive window: skipIntroStart 30 with an interval of 10 shows the button from 30
            // through 40 seconds; with no theme_song_end the start is Int.MIN_VALUE and no
            // position reaches the window.
            val showSkipIntro = position in skipIntroStart..(skipIntroDisplayInterval + skipIntroStart)
            val creditsStart = state.creditsStart
            // With creditsStart 1200 and a timer of 10, the window ends at 1210, and at position
            // 1203 the countdown is 7.
            val skipNextEnd = skipNextCountdownTimer + creditsStart
            val countdown = skipNextEnd - position
            val autoPlayNext = state.autoPlayNext
            // The next-episode check runs only with autoplay on, so showSkipNext is false whenever
            // autoplay is off.
            val hasNext = if (autoPlayNext) state.media?.hasNext() ?: false else false

            uiState.update {
                it.copy(
                    showSkipIntro = showSkipIntro,
                    showSkipNext = position in creditsStart..skipNextEnd && hasNext,
                    skipNextCountdown = countdown,
                )
            }

            // The countdown is taken when the timer starts: 7 gives a 7000 ms delay before
            // delayedStateUpdate runs.
            if (autoPlayNext && position in creditsStart..skipNextEnd) {
                val job = autoplayJob
                if (job == null) {
                    job?.cancel()
                    autoplayJob = timerScope.launch {
                        delay(countdown * 1000L)
                        delayedStateUpdate(0, this@PlayerViewModel)
                    }
                }
            }
        }
    }

    /**
     * Negative parts clamp to zero, and hours show only when above zero: 3725.4 gives "01:02:05",
     * 125 gives "02:05" and -5 gives "00:00".
     */
    fun formatTime(seconds: Double): String {
        var hours = floor(seconds / 3600).toInt()
        if (hours < 0) hours = 0
        var minutes = floor(seconds % 3600 / 60).toInt()
        if (minutes < 0) minutes = 0
        var secs = floor(seconds % 60).toInt()
        if (secs < 0) secs = 0
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }

    /**
     * An empty list leaves the previous qualities and index unchanged. Both dimensions must reach
     * a threshold, so 1920x800 is labelled 720p, and anything under 854x480 is dropped.
     */
    fun updateVideoQualities(qualities: List<VideoQuality>) {
        if (qualities.isNotEmpty()) {
            val labelledQualities = qualities.mapNotNull { quality ->
                val width = quality.width
                val height = quality.height
                when {
                    width >= 3840 && height >= 2160 -> "4K" to quality
                    width >= 2560 && height >= 1440 -> "2K" to quality
                    width >= 1920 && height >= 1080 -> "1080p" to quality
                    width >= 1280 && height >= 720 -> "720p" to quality
                    width >= 854 && height >= 480 -> "480p" to quality
                    else -> null
                }
            }
            // One entry per label
            val distinctQualities = labelledQualities
                .sortedWith(compareByDescending<Pair<String, VideoQuality>> { it.second.height })
                .distinctBy { it.first }
            // The quality playing is the one marked.
            val playing = distinctQualities.indexOfFirst { it.second.id == player.source?.selectedVideoQuality?.id }
            // indexOfFirst gives -1 when the selected quality isn't among the labelled ones.
            uiState.update { it.copy(videoQualities = distinctQualities, currentBitrateIndex = playing) }
        }
    }

    fun updateAudioTracks(audioTracks: List<AudioTrack>) {
        runCatching {
            // indexOfFirst doesn't throw, so a list with no default track stores index -1 rather
            // than 0.
            val defaultIndex = runCatching { audioTracks.indexOfFirst { it.isDefault } }.getOrElse { 0 }
            uiState.update { it.copy(currentAudioTrackIndex = defaultIndex, audioTracks = audioTracks) }
        }.onFailure {
            Timber.d(it)
        }
    }

    /**
     * Returns the overlay for the caller: Content for a non-null asset, otherwise Offline or
     * Error. Cue and duration times are in milliseconds.
     */
    fun applyCuePoints(asset: MediaAsset?): PlayerOverlayState {
        if (asset != null) {
            val isLinear = asset.isLinear()

            // An asset with any CODE point is used as is; a linear asset gets a single CODE point
            // at its duration; otherwise fallback points are prepended to the asset's own points.
            val cuePoints: List<CuePoint> = if (asset.cuePoints.any { it.type == "CODE" }) {
                asset.cuePoints
            } else if (isLinear) {
                listOf(CuePoint(type = "CODE", time = asset.duration))
            } else {
                // Fallback cue points given as percentages of the duration
                cuePointsFallback.split(",")
                    .mapNotNull { it.toDoubleOrNull() }
                    .map { it / 100.0 }
                    .map { CuePoint(type = "CODE", time = (asset.duration * it).toLong()) }
                    .toMutableList()
                    .apply { addAll(asset.cuePoints) }
            }

            val codeCuePoints = cuePoints.filter { it.type == "CODE" }

            val adTag = viewState.value.adTagUrl
            val media = viewState.value.media
            // Ads are scheduled only for non-trailer media on a free tier with a non-blank ad tag;
            // otherwise the cue times below still apply.
            if (media != null && media !is TrailerMedia && isFree(subscriptionTier.value) && !adTag.isBlank()) {
                val adSource = AdSource(AdSourceType.Ima, adTag, 8.0, 8.0)
                val adItems = codeCuePoints
                    .filter { it.name.startsWith("AD") }
                    .map { point ->
                        // -1.0 schedules a pre-roll, -2.0 a post-roll
                        val position = when {
                            // With a 600000 ms duration, a point at 0 is pre-roll, one at 597000
                            // falls in the last 5000 ms and is post-roll, and one at 90000 becomes
                            // "90.0".
                            point.time <= 0L -> -1.0
                            point.time >= media.asset.duration - 5000 -> -2.0
                            else -> point.time / 1000.0
                        }.toString()
                        AdItem(position, adSource)
                    }
                adItems.forEach { adItem -> player.scheduleAd(adItem) }
            }

            // A missing cue gives -2147483648, which is Int.MIN_VALUE, and after the division by
            // 1000 (toward zero) -2147483; found times become seconds, so 45000 becomes 45.
            val themeSongBegin = (cuePoints.firstOrNull { it.name == "theme_song_begin" }?.time ?: -2147483648L) / 1000
            val themeSongEnd = (cuePoints.firstOrNull { it.name == "theme_song_end" }?.time ?: -2147483648L) / 1000
            val creditBegin = (cuePoints.firstOrNull { it.name == "credit_begin" }?.time ?: -2147483648L) / 1000

            uiState.update {
                it.copy(
                    skipIntroStart = if (themeSongEnd < 0L) Int.MIN_VALUE else themeSongBegin.toInt() + skipIntroDelay,
                    themeSongEnd = themeSongEnd.toInt(),
                    creditsStart = creditBegin.toInt() + skipNextCountdownDelay,
                )
            }
            return PlayerOverlayState.Content(asset)
        }
        return if (viewState.value.isOffline) PlayerOverlayState.Offline else PlayerOverlayState.Error
    }

    /**
     * Reads viewState several times, so it uses whatever loadStreamDetails or playStream last
     * stored.
     */
    fun buildSourceConfig(): SourceConfig {
        val streamDetails = viewState.value.streamDetails
        val isProxyDrmProtected = viewState.value.isProxyDrmProtected
        val streamUrl = if (streamDetails != null && !isProxyDrmProtected && !viewState.value.isEzDrmProtected &&
            !viewState.value.isDirectStream && !viewState.value.isLive
        ) {
            // Relative stream paths are served from the Mika CDN
            val cdnUrl = mikaConfig.value.cdn.url
            // Slashes are trimmed on both sides so the join has exactly one: a CDN value ending in
            // "/" and a path starting with "/" meet at a single "/".
            cdnUrl.trimEnd('/') + "/" + viewState.value.streamDetails?.streamingUrl?.trimStart('/')
        } else {
            // Protected, direct, live or missing details use the URL as given, then the last
            // played streamUrl, then an empty string.
            streamDetails?.streamingUrl ?: viewState.value.streamUrl ?: ""
        }
        // HLS only for live streams without proxy DRM; every other case, downloads included, is
        // loaded as DASH.
        val type = if (viewState.value.isLive && !viewState.value.isProxyDrmProtected) SourceType.Hls else SourceType.Dash

        val state = viewState.value
        // Proxy DRM is checked first; both flags come from one scheme value, so at most one is
        // set. The proxy's callback passes the key message through unchanged.
        val drmConfig = when {
            state.isProxyDrmProtected -> WidevineConfig("https://widevine-proxy.drm.technology/proxy").apply {
                prepareMessageCallback = PrepareMessageCallback { keyMessage -> keyMessage }
            }
            state.isEzDrmProtected -> WidevineConfig("https://widevine-dash.ezdrm.com/proxy?pX=<EZDRM_ACCOUNT_ID>")
            else -> null
        }
        return SourceConfig(url = streamUrl, type = type, drmConfig = drmConfig)
    }

    /**
     * Returns without loading when there is no asset; the start time stored here is what
     * PlaybackCompleted measures the watched fraction from.
     */
    fun loadMedia() {
        val asset = viewState.value.media?.asset ?: return
        uiState.update { it.copy(lastPlaybackAtEpochSeconds = (System.currentTimeMillis() / 1000).toInt()) }
        Timber.tag("media").d(asset.id)

        val params = asset.toAnalyticsParams().toMutableMap()
        // streamUrl copies playbackUrl, or is empty when the asset has none.
        params["streamUrl"] = params["playbackUrl"] ?: ""
        params["fullScreen"] = "true"
        playerAnalyticsParams.clear()
        playerAnalyticsParams.putAll(params + PLAYER_INFO)

        loadMediaJob?.cancel()
        loadMediaJob = viewModelScope.launch {
            // isRoya content is resolved through its external id (empty when missing) and skips
            // loadStreamDetails.
            if (asset.premiumContentType.isRoya()) {
                fetchRoyaStream(asset.externalId.orEmpty())
            } else {
                loadStreamDetails()
                // Plays only when details with a URL were stored; otherwise loadStreamDetails has
                // already set the overlay.
                viewState.value.streamDetails?.streamingUrl?.let { playStream(it) }
            }
        }
    }

    /**
     * Both paths rebuild the source from the current state; the isRoya path only loads and plays,
     * with no StreamStarted effect, no asset update and no resume seek.
     */
    fun playStream(streamUrl: String) {
        uiState.update { it.copy(streamUrl = streamUrl) }
        overlayStateFlow.update { PlayerOverlayState.Loading }
        val asset = viewState.value.media?.asset

        // A null asset takes the else path, which still loads and plays with a start position of
        // zero.
        if (asset != null && asset.premiumContentType.isRoya()) {
            viewModelScope.launch {
                player.load(Source.create(buildSourceConfig()))
                player.play()
            }
        } else {
            sendEffect(PlayerEffect.StreamStarted(streamUrl))
            val source = Source.create(buildSourceConfig())
            // Protected content first gets its licence; other content its cue points.
            viewModelScope.launch { (AssetUpdateLambda(this@PlayerViewModel, asset, null) as suspend CoroutineScope.() -> Unit)() }
            player.load(source)

            // Resume from the saved watch progress
            val watchedProgress = viewState.value.media?.asset?.watchedProgress ?: 0f
            val duration = viewState.value.media?.asset?.duration ?: 0L
            // Duration is converted to whole seconds with Long division before multiplying:
            // 1500500 ms and progress 0.4 resume at 600.0 seconds; zero progress skips the seek.
            val startPosition = watchedProgress.toDouble() * (duration / 1000)
            if (startPosition > 0.0) {
                player.seek(startPosition)
            }
            player.play()
        }
    }

    /**
     * Each event maps to one branch; ShareRequested re-enters this method as Share, and the player
     * listeners call it for SaveProgress and PlaybackCompleted.
     */
    fun onEvent(event: PlayerUiEvent) {
        when (event) {
            PlayerUiEvent.PlaybackCompleted -> {
                val state = viewState.value
                val media = state.media
                if (media !is TrailerMedia && media != null) {
                    val asset = media.asset
                    // Seconds since loadMedia divided by the player's duration in seconds: 1800
                    // seconds elapsed on a 2400 second stream gives 0.75, checked against
                    // ratingThreshold.
                    val watchedFraction =
                        (System.currentTimeMillis() / 1000 - state.lastPlaybackAtEpochSeconds) / player.duration.toFloat()
                    val threshold = state.ratingThreshold
                    if (watchedFraction < threshold) {
                        Timber.tag("ContentRatingController").d("Content watched less than $threshold")
                    } else {
                        // Launched in a new IO scope, not viewModelScope, so onCleared doesn't
                        // cancel the rating request.
                        CoroutineScope(Dispatchers.IO).launch {
                            contentRatingController.requestRating(asset)
                        }
                    }
                }
            }
            is PlayerUiEvent.Seek -> if (!viewState.value.isLive) {
                seekTo(player, event.position)
            }
            is PlayerUiEvent.Share -> {
                val asset = viewState.value.media?.asset
                val context = event.context
                // Known asset types are shared with the watched position in milliseconds (83
                // seconds becomes 83000); episodes use the episode source, other types are shared
                // without a position, and no asset shares nothing.
                when (asset) {
                    is Episode -> shareAsset(
                        asset.copy(watchedPosition = viewState.value.positionWatchedSeconds * 1000),
                        context,
                        ShareSource.EPISODE_PLAYER_LEVEL,
                    )
                    is Show -> shareAsset(
                        asset.copy(watchedPosition = viewState.value.positionWatchedSeconds * 1000),
                        context,
                        ShareSource.PLAYER_LEVEL,
                    )
                    is Movie -> shareAsset(
                        asset.copy(watchedPosition = viewState.value.positionWatchedSeconds * 1000),
                        context,
                        ShareSource.PLAYER_LEVEL,
                    )
                    is Program -> shareAsset(
                        asset.copy(watchedPosition = viewState.value.positionWatchedSeconds * 1000),
                        context,
                        ShareSource.PLAYER_LEVEL,
                    )
                    is Trailer -> shareAsset(
                        asset.copy(watchedPosition = viewState.value.positionWatchedSeconds * 1000),
                        context,
                        ShareSource.PLAYER_LEVEL,
                    )
                    null -> {}
                    else -> shareAsset(asset, context, ShareSource.PLAYER_LEVEL)
                }
            }
            PlayerUiEvent.Reload -> loadMedia()
            is PlayerUiEvent.AutoPlayToggled -> uiState.update { it.copy(autoPlayNext = event.enabled, isAutoPlayNext = event.enabled) }
            is PlayerUiEvent.ControlsVisibilityChanged -> uiState.update { it.copy(isControlsVisible = event.visible) }
            is PlayerUiEvent.SettingsDismissed -> {
                // Closing settings resumes playback, matching the pause in SettingsOpened.
                uiState.update { it.copy(isSettingsVisible = false) }
                analyticsTracker().track(PlayerAnalyticsEvent.RESUME)
                player.play()
            }
            is PlayerUiEvent.RetryClicked -> {
                // The error message is cleared before the reload, so the screen no longer shows it
                // while loading.
                uiState.update { it.copy(errorMessage = null) }
                viewModelScope.launch { loadMedia() }
            }
            PlayerUiEvent.SaveProgress -> {
                val currentTime = player.currentTime
                // Player times are seconds; 83.4 becomes 83400 ms. Trailers are never saved, and a
                // null asset launches a job that saves nothing.
                val positionMs = (currentTime * 1000).toLong()
                val durationMs = (player.duration * 1000).toLong()
                if (viewState.value.media !is TrailerMedia) {
                    // The asset is read here too: by the time the save runs, the next episode may play.
                    val asset = viewState.value.media?.asset
                    progressJob?.cancel()
                    progressJob = ioScope.launch {
                        asset?.let { watchHistory.saveProgress(it, positionMs, durationMs) }
                    }
                }
            }
            is PlayerUiEvent.TrackSelected -> {
                // Only the first non-null index is applied, subtitle before audio before quality;
                // whatever is chosen, settings close and playback resumes.
                uiState.update { it.copy(isSettingsVisible = false) }
                val subtitleIndex = event.subtitleIndex
                if (subtitleIndex != null) {
                    // -1 means subtitles off, and it and a track without a language are both
                    // reported as "N/A".
                    val label = if (subtitleIndex != -1) {
                        uiState.value.subtitleTracks[subtitleIndex].language ?: "N/A"
                    } else {
                        "N/A"
                    }
                    analyticsTracker().track(SubtitleChangedEvent(label, 13))
                    uiState.update { it.copy(currentTextTrackIndex = subtitleIndex, selectedSubtitleTrackIndex = subtitleIndex) }
                    // getOrNull(-1) is null, so turning subtitles off doesn't call
                    // setSubtitleTrack.
                    val subtitleTrack = uiState.value.subtitleTracks.getOrNull(subtitleIndex)
                    if (subtitleTrack != null) {
                        player.source?.setSubtitleTrack(subtitleTrack.id)
                    }
                    // After the first subtitle choice, each cue enter and exit refreshes
                    // subtitleTracks from the current source.
                    if (!subtitleListenersAdded) {
                        subtitleListenersAdded = true
                        player.on(CueEnter::class) {
                            uiState.update { it.copy(subtitleTracks = player.source?.availableSubtitleTracks.orEmpty()) }
                        }
                        player.on(CueExit::class) {
                            uiState.update { it.copy(subtitleTracks = player.source?.availableSubtitleTracks.orEmpty()) }
                        }
                    }
                } else {
                    val audioIndex = event.audioIndex
                    if (audioIndex != null) {
                        // An index without a track leaves both the player and the state unchanged.
                        val audioTrack = viewState.value.audioTracks.getOrNull(audioIndex)
                        if (audioTrack != null) {
                            player.source?.setAudioTrack(audioTrack.id)
                            uiState.update { it.copy(currentAudioTrackIndex = audioIndex) }
                        }
                    } else {
                        val qualityIndex = event.qualityIndex
                        if (qualityIndex != null) {
                            // The index is stored before the lookup, so an index with no quality
                            // still changes currentBitrateIndex without switching the player.
                            uiState.update { it.copy(currentBitrateIndex = qualityIndex) }
                            val quality = uiState.value.videoQualities.getOrNull(qualityIndex)?.second
                            if (quality != null) {
                                player.source?.setVideoQuality(quality.id)
                            }
                        }
                    }
                }
                player.play()
            }
            is PlayerUiEvent.ControlsInteraction -> {}
            is PlayerUiEvent.OfflineDialogChanged -> {
                // Showing the dialog waits for the next connected status, then syncs; hiding it
                // only updates the flag.
                if (event.visible) {
                    reconnectJob?.cancel()
                    reconnectJob = viewModelScope.launch {
                        connectivityState.first { it.isConnected }
                        syncPlayback()
                    }
                }
                uiState.update { it.copy(showOfflineDialog = event.visible) }
            }
            PlayerUiEvent.TogglePlayPause -> {
                if (player.isPlaying) {
                    player.pause()
                } else {
                    player.play()
                }
            }
            PlayerUiEvent.BackPressed -> {
                analyticsTracker().logEvent("player_back_button")
                sendEffect(PlayerEffect.NavigateBack)
            }
            PlayerUiEvent.SettingsOpened -> {
                uiState.update { it.copy(isSettingsVisible = true) }
                // Playback pauses while settings are open; SettingsDismissed and TrackSelected
                // resume it.
                player.pause()
            }
            PlayerUiEvent.Forward -> {
                // Ten seconds forward, capped at the duration; on live streams seekTo turns this
                // into a time shift.
                seekTo(player, minOf(player.currentTime + 10, player.duration))
                analyticsTracker().track(PlayerAnalyticsEvent.FORWARD)
            }
            PlayerUiEvent.Rewind -> {
                // Ten seconds back, floored at zero before seekTo applies it.
                seekTo(player, maxOf(player.currentTime - 10, 0.0))
                analyticsTracker().track(PlayerAnalyticsEvent.REWIND)
            }
            PlayerUiEvent.ErrorDismissed -> {}
            PlayerUiEvent.RateChange -> {
                val asset = viewState.value.media?.asset
                // Trailers and missing assets get no rating request; unlike PlaybackCompleted, no
                // watched threshold applies.
                if (asset != null && viewState.value.media !is TrailerMedia) {
                    CoroutineScope(Dispatchers.IO).launch {
                        contentRatingController.requestRating(asset)
                    }
                }
            }
            // Shares with the application context, without a watched position.
            PlayerUiEvent.Export -> viewState.value.media?.asset?.let { shareAsset(it, appContext, ShareSource.PLAYER_LEVEL) }
            PlayerUiEvent.ShareRequested -> onEvent(PlayerUiEvent.Share(appContext))
            is PlayerUiEvent.SpeedChange -> player.playbackSpeed = event.speed
        }
    }

    /** A player event: the screen's position, progress and skip buttons follow the player. */
    fun onPlayerEvent() = updateProgress()

    // ioScope is left to finish the save that the screen's stop started.
    override fun onCleared() {
        // The countdown scope is cancelled and the player destroyed before the base class clears.
        timerScope.cancel()
        player.destroy()
        super.onCleared()
    }
}
