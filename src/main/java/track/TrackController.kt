package track

import app.player.core.PlaybackMonitor
import coroutines.ScopeProvider
import subscription2.EventEmitter

/** Controls the tracks of what [playbackMonitor] watches, chosen by [trackSelector], in [scopeProvider]'s scope. */
class TrackController(
    val playbackMonitor: PlaybackMonitor,
    val trackSelector: TrackSelector,
    val eventEmitter: EventEmitter,
    val scopeProvider: ScopeProvider,
)
