package castmodel

/**
 * The playback on a cast receiver: its player state, media item and progress.
 */
data class CastPlaybackState(
    val playerState: PlayerState = PlayerState.UNKNOWN,
    val isLiveStream: Boolean = false,
    val mediaItem: MediaItem = MediaItem.Empty,
    val isPlayingAd: Boolean = false,
    val progressMs: Long = 0,
    val durationMs: Long = 0,
)
