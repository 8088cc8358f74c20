package player

import app.player.core.PlaybackObserver
import app.store.PlaybackStore
import source.SourceListener
import subscription2.EventEmitter

/** Handles the player's state in [store], sending its changes through [eventEmitter]. */
class PlayerStateHandler(
    val store: PlaybackStore,
    val eventEmitter: EventEmitter,
    val playbackObserver: PlaybackObserver,
    val sourceListener: SourceListener,
)
