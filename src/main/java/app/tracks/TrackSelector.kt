package app.tracks

import app.player2.ExoPlayerWrapper
import subscription2.EventEmitter

/**
 * Follows the period of a multi-period stream that [player] plays for the source [sourceId]:
 * [currentSelection] is the period now playing; each change goes out through [eventEmitter].
 */
class TrackSelector(
    val player: ExoPlayerWrapper,
    val sourceId: String,
    val eventEmitter: EventEmitter,
) {
    var currentSelection: TrackSelection? = null
}
