package rendering

import app.store.PlaybackStore as SourceStateStore
import mapping.TrackMapper
import scope.SourceScopeProvider
import subscription2.ErrorEmitter as SourceEventEmitter

/** Controls the renderers of a source, keeping [store] and sending through [eventEmitter]. */
class RendererController(
    val store: SourceStateStore,
    val eventEmitter: SourceEventEmitter,
    val trackMapper: TrackMapper,
    val scopeProvider: SourceScopeProvider,
)
