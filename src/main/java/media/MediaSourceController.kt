package media

import app.player2.ExoPlayerWrapper
import app.store.PlaybackStore

/** Controls the media source of [sourceId] in [exoPlayer], from [mediaProvider], keeping [store]. */
class MediaSourceController(
    val sourceId: String,
    val store: PlaybackStore,
    val mediaProvider: MediaProvider,
    val exoPlayer: ExoPlayerWrapper,
)
