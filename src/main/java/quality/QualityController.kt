package quality

import app.store.PlaybackStore as SourceStateStore
import mapping.TrackMapper
import scope.SourceScopeProvider
import subscription2.ErrorEmitter as SourceEventEmitter

/** Controls the qualities of a source, keeping [store] and sending through [eventEmitter]. */
class QualityController(
    val store: SourceStateStore,
    val eventEmitter: SourceEventEmitter,
    val trackMapper: TrackMapper,
    val scopeProvider: SourceScopeProvider,
)
