package app.player.holder

import app.buffer.ExecutorHolder
import app.player2.ExoPlayerWrapper
import app.scope.MainScopeProvider
import app.source.SourceLoader
import subscription2.EventEmitter

/** Holds what the player runs on: its scope, its events, its source loader, the media player and its dispatchers. */
class PlayerHandler(
    val scopeProvider: MainScopeProvider,
    val eventEmitter: EventEmitter,
    val sourceLoader: SourceLoader,
    val player: ExoPlayerWrapper,
    val dispatcherFactory: ExecutorHolder,
)
