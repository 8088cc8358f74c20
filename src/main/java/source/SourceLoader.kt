package source

import app.playback.ActiveSourceResolver
import app.store.PlaybackStore
import subscription2.ErrorEmitter

/** Loads the source [sourceId], keeping [store] and sending through [eventEmitter]. */
class SourceLoader(
    val sourceId: String,
    val eventEmitter: ErrorEmitter,
    val store: PlaybackStore,
    val sourceProvider: ActiveSourceResolver,
)
