package source

import app.playback.ActiveSourceResolver as SourceProvider
import app.store.PlaybackStore as SourceStateStore
import subscription2.ErrorEmitter as SourceEventEmitter

/** Loads the source [sourceId], keeping [store] and sending through [eventEmitter]. */
class SourceLoader(
    val sourceId: String,
    val eventEmitter: SourceEventEmitter,
    val store: SourceStateStore,
    val sourceProvider: SourceProvider,
)
