package app.playback

import app.playback.control.SourceChangeController
import app.player2.ExoPlayerWrapper
import app.store.PlaybackStore
import kotlinx.coroutines.CoroutineScope
import subscription2.ErrorEmitter
import subscription2.EventEmitter

/**
 * The playback service of a session: seeks the media player, counts the frame jumps it reports
 * and tells the player's listeners.
 */
class PlaybackService2(
    val store: PlaybackStore,
    val exoPlayer: ExoPlayerWrapper,
    val eventEmitter: ErrorEmitter,
) {
    /**
     * The form app/result's DependencyFactory (type 2) builds it in: the session's scope, store and
     * event emitter, its configuration, the media player, the active source, the seek controller
     * and the service that changes the current source.
     */
    constructor(
        coroutineScope: CoroutineScope,
        store: PlaybackStore,
        eventEmitter: EventEmitter,
        configService: ConfigService,
        exoPlayer: ExoPlayerWrapper,
        sourceProvider: ActiveSourceResolver,
        seekController: SeekController,
        playlistTransitioningService: SourceChangeController,
    ) : this(store, exoPlayer, eventEmitter) {
        this.coroutineScope = coroutineScope
        this.configService = configService
        this.sourceProvider = sourceProvider
        this.seekController = seekController
        this.playlistTransitioningService = playlistTransitioningService
    }

    /** Given by the eight-argument form only. */
    var coroutineScope: CoroutineScope? = null
    var configService: ConfigService? = null
    var sourceProvider: ActiveSourceResolver? = null
    var seekController: SeekController? = null
    var playlistTransitioningService: SourceChangeController? = null

    /** Frames the media player dropped, in all. */
    var jumpsExecuted = 0

    /** While set, playback-start events change nothing. */
    var ignoreEvents = false

    /** A seek to the start waits until playback starts. */
    var pendingSeekToStart = false

    /** Seeks the media player to [time] seconds; [internal] seeks are the player's own. */
    fun seek(time: Double, internal: Boolean) {
        exoPlayer.dispatch { exoPlayer.player.seekTo((time * 1000).toLong()) }
    }
}
