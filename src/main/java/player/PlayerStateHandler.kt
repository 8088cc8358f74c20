package player

import app.player.core.PlaybackObserver
import app.store.PlaybackStore as PlaybackStateStore
import source.SourceListener
import subscription2.EventEmitter as PlayerEventEmitter

/** Handles the player's state in [store], sending its changes through [eventEmitter]. */
class PlayerStateHandler(
    val store: PlaybackStateStore,
    val eventEmitter: PlayerEventEmitter,
    val playbackObserver: PlaybackObserver,
    val sourceListener: SourceListener,
)
