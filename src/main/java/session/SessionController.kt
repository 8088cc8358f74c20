package session

import app.playback.ActiveSourceResolver
import app.player2.ExoPlayerWrapper
import app.store.PlaybackStore
import subscription2.EventEmitter

/** Controls the playback session in [exoPlayer], keeping [store] and sending through [eventEmitter]. */
class SessionController(
    val store: PlaybackStore,
    val exoPlayer: ExoPlayerWrapper,
    val eventEmitter: EventEmitter,
    val sourceProvider: ActiveSourceResolver,
)
