package app.tracks

import app.playback.ActiveSourceResolver
import app.player2.ExoPlayerWrapper
import app.scope.AppCoroutineScope
import app.store.PlaybackStore
import subscription2.EventEmitter

/** Applies the track choices of the active source to the media player. */
class TrackSelectionController(
    val scope: AppCoroutineScope,
    val store: PlaybackStore,
    val sourceResolver: ActiveSourceResolver,
    val eventEmitter: EventEmitter,
    val player: ExoPlayerWrapper,
)
