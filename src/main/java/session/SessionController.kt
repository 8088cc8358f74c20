package session

import app.playback.ActiveSourceResolver as SourceProvider
import app.player2.ExoPlayerWrapper as ExoPlayerAdapter
import app.store.PlaybackStore as PlaybackStateStore
import subscription2.EventEmitter as PlayerEventEmitter

/** Controls the playback session in [exoPlayer], keeping [store] and sending through [eventEmitter]. */
class SessionController(
    val store: PlaybackStateStore,
    val exoPlayer: ExoPlayerAdapter,
    val eventEmitter: PlayerEventEmitter,
    val sourceProvider: SourceProvider,
)
