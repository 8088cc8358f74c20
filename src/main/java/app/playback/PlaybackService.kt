package app.playback

/**
 * Controls the playback of the player's content.
 */
interface PlaybackService {
    fun isLive(): Boolean

    fun timeShift(offset: Double)

    /** Seeks [mediaItem] to [position] seconds. */
    fun seek(mediaItem: MediaItem, position: Double)
}
