package loader

import source.SourceRepository
import subscription2.EventEmitter

/** Makes the player's loaders for the sources in [sourceRepository]; loading events go out through [eventEmitter]. */
class LoaderFactory(val sourceRepository: SourceRepository, val eventEmitter: EventEmitter)
