package rendering

import app.store.PlaybackStore
import mapping.TrackMapper
import scope.SourceScopeProvider
import subscription2.ErrorEmitter

/** Controls the renderers of a source, keeping [store] and sending through [eventEmitter]. */
class RendererController(
    val store: PlaybackStore,
    val eventEmitter: ErrorEmitter,
    val trackMapper: TrackMapper,
    val scopeProvider: SourceScopeProvider,
)
