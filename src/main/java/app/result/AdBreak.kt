package app.result

import app.buffer.ChunkTracker
import app.coroutine.CoroutineScopeProvider
import app.offline.OfflineContentRepository
import app.player2.ExoPlayerWrapper
import app.store.EventBus
import subscription2.ErrorEmitter

/**
 * What DependencyFactory's type 0 builds for one source: the source's id, the player's scope, the
 * source's store, its event emitter, the media player, the chunk schedule, the date-range parsers
 * and the service its warnings go to.
 */
class AdBreak(
    val sourceId: String,
    val coroutineScope: CoroutineScopeProvider,
    val store: EventBus,
    val eventEmitter: ErrorEmitter,
    val exoPlayer: ExoPlayerWrapper,
    val schedule: ChunkTracker,
    val dateRangeParsers: DateRangeParsers,
    val deficiencyService: OfflineContentRepository,
)
