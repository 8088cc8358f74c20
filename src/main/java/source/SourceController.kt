package source

import app.player2.ExoPlayerWrapper
import app.store.PlayerStateStore
import scope.PlayerScopeProvider
import subscription2.EventEmitter

/** Controls the sources in [exoPlayer], keeping [store] and sending through [eventEmitter]. */
class SourceController(
    val scopeProvider: PlayerScopeProvider,
    val store: PlayerStateStore,
    val eventEmitter: EventEmitter,
    val exoPlayer: ExoPlayerWrapper,
)
