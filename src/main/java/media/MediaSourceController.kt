package media

import app.player2.ExoPlayerWrapper as ExoPlayerAdapter
import app.store.PlaybackStore as SourceStateStore

/** Controls the media source of [sourceId] in [exoPlayer], from [mediaProvider], keeping [store]. */
class MediaSourceController(
    val sourceId: String,
    val store: SourceStateStore,
    val mediaProvider: MediaProvider,
    val exoPlayer: ExoPlayerAdapter,
)
