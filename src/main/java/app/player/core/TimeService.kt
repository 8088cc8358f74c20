package app.player.core

import app.playback.PlaybackService

/**
 * The player's clock: the duration, the time shift and the live offset of what plays, read
 * through the playback service it is given.
 */
interface TimeService {
    fun getLiveOffset(): Double

    fun getDuration(): Double

    fun getLatency(): Double?

    fun getMaxTimeShift(): Double

    fun getTimeShift(): Double

    fun setPlaybackService(service: PlaybackService)

    fun dispose()
}
