/*
 * Builds a playback session from a playlist configuration and later tears it down. The init block
 * turns each playlist source into a media source, then sets up the local track selector: its
 * listener, a video bitrate cap, codec priorities for each source and, optionally, tunneling. It
 * then posts all the media sources to the local command queue and, if a cast loader exists, hands
 * the playlist to it. After construction, play, pause and the player accessors send calls to
 * either the cast controller or the local player, depending on the cast state at the moment of the
 * call. dispose releases the injected services, the local player, the cast side, the audio
 * player's subscriptions, the source registry and one store entry, and finally emits
 * SessionDisposed.
 */
package app.playback

import android.content.Context
import app.buffer.BufferApi
import app.cast.extensions.currentRemoteMediaClient
import app.cast2.AudioPlayer
import app.cast2.CastMediaQueueHandler
import app.cast2.CastPlaylistLoader
import app.cast2.CastSessionListenerBinding
import app.cast2.CastStateCallbacks
import app.lifecycle.Disposable
import app.drm.DrmException
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import app.event.SessionDisposed
import com.bitmovin.player.api.event.SourceEvent.Error
import app.deficiency.exceptions.PlayerErrorException
import app.deficiency.exceptions.SourceErrorException
import app.exception.UnsupportedStreamTypeException
import app.loading.SourceLoader
import app.emsg.EmsgManager
import app.playback.control.SeekHandler
import app.playback.control.SourceChangeController
import app.player.api.PlayerApi
import app.player.core.PlaybackJobController
import app.player.core.PlayheadModeCoordinator
import player.factories.PlayerComponentsHolder
import app.player2.PlayerCommand
import app.player2.PositionCommand
import app.player2.SourceListCommand
import app.playlist.PlaylistConfig
import app.quality.PlaybackQualityTranslator
import app.queue.QueueManager
import app.serializer.SessionSerializer
import app.sources.playlistSources
import app.state.StateMonitor
import app.store.PlaybackStore
import app.store.SetComposingRegionCommand
import app.subtitle.OptionalSubtitleHandler
import app.subtitle.SubtitleHolder
import app.subtitle.SubtitleService
import app.trackselection.SelectionParameters
import app.trackselection.SelectionParametersBuilder
import app.vr.VrApi
import com.google.android.gms.cast.framework.CastContext
import com.bitmovin.player.api.vr.VrContentType
import kotlinx.coroutines.cancel
import subscription2.EventEmitter

/**
 * An aggregation of components that together form a session.
 */
class PlaybackSession internal constructor(
    playlistConfig: PlaylistConfig,
    val store: PlaybackStore,
    private val eventEmitter: EventEmitter,
    val sourceRegistry: SourceRegistry,
    val sourceProvider: ActiveSourceResolver,
    private val localSourceLoader: TrackSelectionManager,
    val localPlayer: PlayerFacade,
    val sourceSerializer: SessionSerializer?,
    val playlistTransitioningService: SourceChangeController,
    val exoPlayerPlaybackStateTranslator: PlayerStoreFactory,
    val playbackProcessingService: PlaybackProcessingService,
    val playheadModeProcessingService: PlayheadModeCoordinator,
    playlistApi: SeekHandler,
    val bufferApi: BufferApi,
    private val bufferSettingsProcessingService: SourceLoader,
    private val metadataService: EmsgManager,
    internal val activePeriodTranslator: PlayerComponentsHolder,
    internal val playbackQualityTranslator: PlaybackQualityTranslator,
    internal val externallyControlledSubtitleHandler: SubtitleHolder,
    internal val playbackTimeTranslator: PlaybackJobController,
    private val startOffsetService: StartOffsetService,
    internal val sessionState: CastStateCallbacks?,
    castPlaylistLoader: CastPlaylistLoader?,
    val castController: AdEventRelay?,
    private val playerEventHandler: AudioPlayer?,
    private val optionalSubtitleHandler: OptionalSubtitleHandler?,
    private val optionalTimeHandler: Disposable?,
) : Disposable {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the queue manager
     * is built from the local player and the nullable cast pieces before the init block below
     * runs.
     */
    internal val queueManager = QueueManager(localPlayer, castController, sessionState)

    init {
        // Every source must already be attached to a player. If any one fails to build a media
        // source, construction stops with a SourceErrorException carrying that source's id, and
        // nothing is posted to the command queue.
        val mediaSources = playlistConfig.playlistSources().map { item ->
            try {
                // The bundle is read twice: once here for its media source factory and once below
                // for its source config. A null bundle throws IllegalStateException, and the catch
                // below classifies that as SourceErrorCode.General.
                val mediaSourceFactory = ((item as PlayerSource).bundle
                    ?: throw IllegalStateException("The source is not attached to any player")).mediaSourceFactory
                val player = item.bundle
                    ?: throw IllegalStateException("The source is not attached to any player")
                return@map mediaSourceFactory.createMediaSource(player.sourceConfig)
            } catch (exception: Exception) {
                // Only DRM and unsupported-stream-type failures get their own codes. Any other
                // exception, such as the IllegalStateException thrown for an unattached source,
                // maps to General.
                val category = when (exception) {
                    is DrmException -> SourceErrorCode.DrmUnsupported
                    is UnsupportedStreamTypeException -> SourceErrorCode.UnsupportedStreamType
                    else -> SourceErrorCode.General
                }
                // The message comes from the error factory's message provider, using the chosen
                // category and the exception's toString text.
                val message = localSourceLoader.errorFactory.messageProvider.getMessage(category, exception.toString())
                val errorEvent = Error(category, message, exception)
                throw SourceErrorException((item as PlayerSource).id, errorEvent)
            }
        }

        // The codec priority maps are replaced with fresh empty maps, and the loop below fills
        // them keyed by source id. The active source id is passed as a lambda, so the selector
        // reads the current id on each call rather than the id at construction time.
        val trackSelector = localSourceLoader.trackSelector
        trackSelector.selectionListener = localSourceLoader.selectionListener
        trackSelector.audioCodecPriorities = LinkedHashMap()
        trackSelector.videoCodecPriorities = LinkedHashMap()
        trackSelector.activeSourceIdProvider = { localSourceLoader.activeSourceId }

        // The builder starts from the selector's current parameters, so only maxVideoBitrate
        // changes and every other setting is carried over.
        val bitrateBuilder = SelectionParametersBuilder(trackSelector.getParameters())
        bitrateBuilder.maxVideoBitrate = localSourceLoader.playerConfig.adaptationConfig.maxSelectableVideoBitrate
        trackSelector.setParameters(SelectionParameters(bitrateBuilder))

        // Source events reaching the relay are forwarded to the loader's source event listener
        // from this point on.
        localSourceLoader.sourceEventRelay.target = localSourceLoader.sourceEventListener

        // Source specific codec priorities fall back to the player wide ones
        for (item in playlistConfig.playlistSources()) {
            val source = item as PlayerSource

            // ifEmpty turns an empty list into null, which lets the elvis operator fall back. For
            // example, an empty source audio list uses the player config's audio priority, while a
            // non-empty list is used unchanged.
            val audioCodecs = source.config.audioCodecPriority.ifEmpty { null }
                ?: localSourceLoader.playerConfig.playbackConfig.audioCodecPriority
            val videoCodecs = source.config.videoCodecPriority.ifEmpty { null }
                ?: localSourceLoader.playerConfig.playbackConfig.videoCodecPriority

            // A later source with the same id overwrites an earlier entry in these maps.
            trackSelector.audioCodecPriorities[source.id] = audioCodecs
            trackSelector.videoCodecPriorities[source.id] = videoCodecs
        }

        // Only applied when none of the sources carries VR content
        if (localSourceLoader.sourceList.getSources().none { (it as PlayerSource).config.vrConfig.contentType != VrContentType.None }) {
            // Tunneling is enabled only when the config flag is set and no source passes the VR
            // check above. That check reads the loader's source list, not the playlist config.
            if (localSourceLoader.playerConfig.playbackConfig.isTunneledPlaybackEnabled) {
                // This builder starts from parameters that already carry the bitrate cap set
                // above, so enabling tunneling keeps the cap.
                val tunnelingBuilder = SelectionParametersBuilder(trackSelector.getParameters())
                tunnelingBuilder.tunnelingEnabled = true

                trackSelector.setParameters(SelectionParameters(tunnelingBuilder))
            }
        }

        // Posting failures are rethrown as a PlayerErrorException carrying a General player error.
        try {
            // The media source list is posted only after the track selector is configured. The
            // boolean argument is the negation of preservePosition, so preservePosition = true
            // passes false.
            localSourceLoader.commandQueue.post(
                SourceListCommand(
                    localSourceLoader.commandQueue,
                    !playlistConfig.options.preservePosition,
                    mediaSources
                )
            )
        } catch (exception: Exception) {
            // Any exception from posting is wrapped as a General player error that carries the
            // exception's toString as its message.
            val errorEvent = localSourceLoader.errorFactory.createPlayerError(
                PlayerErrorCode.General,
                exception,
                exception.toString()
            )
            throw PlayerErrorException(errorEvent)
        }

        // This runs only if posting succeeded. The playback speed comes from the cast controller's
        // remote player and falls back to 1.0 when there is no cast controller.
        castPlaylistLoader?.loadPlaylist(
            playlistConfig,
            castController?.let { it.remotePlayer.playbackSpeed.toDouble() } ?: 1.0
        )
    }

    /**
     * The getter is evaluated on each read. It picks the cast controller when both cast pieces
     * exist and either the session state is ready or the global cast state equals 3; in every
     * other case it picks the local player.
     */
    val activePlayer: PlayerApi
        get() = if (castController != null
            && sessionState != null
            && (sessionState.isReady || StateMonitor.current().castState == 3)
        ) {
            castController
        } else {
            localPlayer
        }

    /**
     * This is stricter than activePlayer: it uses cast only when the session state reports isReady
     * and ignores the global cast state.
     */
    val connectedPlayer: PlayerApi
        get() = if (castController != null
            && sessionState != null
            && sessionState.isReady
        ) {
            castController
        } else {
            localPlayer
        }

    /** The local player's loading side: its media player and its track selector. */
    internal val engine: TrackSelectionManager get() = localSourceLoader

    /** The session's cast state. */
    internal val castManager: CastStateCallbacks? get() = sessionState

    /** The VR side of the local player, where it renders VR content. */
    internal val vrApi: VrApi? get() = localPlayer.vrRenderingService as? VrApi

    /** The session's cast side while it has a cast receiver's player and the app has set up Cast. */
    internal val castHolder: CastHolder?
        get() = castController?.let { controller ->
            CastContext.getSharedInstance()?.let { CastHolder(it.context, controller, eventEmitter) }
        }

    /** The session's active source, read anew on each get. */
    val source: javax.inject.Provider<PlayerSource> = javax.inject.Provider { sourceProvider.getActiveSource() as PlayerSource }

    /** What plays now, with the ad that may be playing. */
    fun adPlayback(): PlayerApi = activePlayer

    /** The playback controls of what plays now. */
    fun playerControls(): PlayerApi = activePlayer

    /**
     * The injected services are disposed first. The nullable ones, sourceSerializer,
     * optionalSubtitleHandler and optionalTimeHandler, are skipped when absent.
     */
    override fun dispose() {
        localSourceLoader.dispose()
        sourceSerializer?.dispose()
        bufferSettingsProcessingService.dispose()
        playbackProcessingService.dispose()
        playheadModeProcessingService.dispose()
        metadataService.dispose()
        playlistTransitioningService.dispose()
        exoPlayerPlaybackStateTranslator.dispose()
        activePeriodTranslator.dispose()
        playbackQualityTranslator.dispose()
        optionalSubtitleHandler?.dispose()
        optionalTimeHandler?.dispose()
        externallyControlledSubtitleHandler.dispose()
        playbackTimeTranslator.dispose()
        startOffsetService.dispose()

        // Three commands are posted to the local command queue before the local player's services
        // are disposed. The queue itself is not disposed here.
        val commandQueue = localPlayer.commandQueue
        commandQueue.post(PlayerCommand(commandQueue, 10))
        commandQueue.post(PositionCommand(1, 0L, commandQueue))
        commandQueue.post(PlayerCommand(commandQueue, 13))
        localPlayer.vrRenderingService?.dispose()
        localPlayer.adPlaybackService?.dispose()
        localPlayer.audioTrackService.dispose()
        (localPlayer.subtitleTrackService as SubtitleService).dispose()
        localPlayer.videoQualityService.dispose()
        localPlayer.audioQualityService.dispose()
        localPlayer.timelineService.dispose()
        localPlayer.bufferLevelService.dispose()
        localPlayer.playbackStateService.dispose()
        localPlayer.seekService.dispose()
        localPlayer.volumeService.dispose()
        localPlayer.metadataService.dispose()
        localPlayer.eventService.dispose()

        // The cast side is torn down only when a cast controller was provided.
        if (castController != null) {
            (castController.sessionService as CastSessionListenerBinding).dispose()
            castController.playbackStateService.dispose()
            val queueHandler = castController.mediaQueueCallback as CastMediaQueueHandler
            // The queue handler is unregistered from the current remote media client's media queue
            // if a client exists. Its items are then cleared and its coroutine scope is cancelled,
            // which stops any work it launched in that scope.
            queueHandler.castContext.currentRemoteMediaClient()?.mediaQueue?.unregisterCallback(queueHandler)
            queueHandler.updateItems(emptyList())
            queueHandler.scope.cancel(null)
            castController.trackService.dispose()
            castController.volumeService.dispose()
            castController.remotePlayer.dispose()
            castController.timeService.dispose()
            castController.eventRelay.dispose()
            castController.audioService.dispose()
            castController.videoQualityService.dispose()
            castController.seekService.dispose()
        }

        // The audio player is marked disposed before its playing and cast event handlers are
        // removed from both emitters.
        if (playerEventHandler != null) {
            playerEventHandler.isDisposed = true
            val playerEvents = playerEventHandler.eventEmitter
            playerEvents.off(playerEventHandler::onPlaying)
            playerEvents.off(playerEventHandler::onCastWaitingForDevice)
            playerEvents.off(playerEventHandler::onCastStarted)
            playerEventHandler.castEventEmitter.unsubscribe(playerEventHandler::onCastStopping)
        }

        sourceRegistry.dispose()

        // The store drops its SetComposingRegionCommand state, passing null as the second
        // argument.
        store.removeState(SetComposingRegionCommand::class, null)

        // SessionDisposed is emitted last, after all teardown in this method has run.
        eventEmitter.emit(SessionDisposed())
    }

    /**
     * The target player is resolved through activePlayer at the time of the call, so a cast
     * session that becomes ready later receives the pause.
     */
    fun pause() {
        activePlayer.pause()
    }

    /**
     * Like pause, play resolves activePlayer on each call.
     */
    fun play() {
        activePlayer.play()
    }
}

/** What a session casts with: the app's context, the cast receiver's player and the session's events. */
class CastHolder(val context: Context, val castController: AdEventRelay, val emitter: EventEmitter)
