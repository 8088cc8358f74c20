package app.store

/**
 * The player's playback state as the store tracks it; SetPlaybackState moves between them.
 */
enum class PlaybackStatus {
    Initial,
    Paused,
    Play,
    Stalled,
    Playing,
    Finished,
}
