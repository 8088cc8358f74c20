package app.player.core

import app.store.PlaybackStore
import subscription2.EventEmitter

/**
 * Tells the playback position through [eventEmitter] while [playerStore] says the player plays,
 * each time it moved [interval] seconds or more from [lastReported], the position told last.
 */
class PlaybackMetrics(
    val playerStore: PlaybackStore,
    val eventEmitter: EventEmitter,
    val interval: Double,
) {
    var lastReported: Double = 0.0
}
