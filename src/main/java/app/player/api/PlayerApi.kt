package app.player.api

import app.quality.VideoQuality
import quality.AudioQuality

/**
 * What plays a session's media, the local media player or a cast receiver: playback control and
 * the state of the content or of the ad that plays.
 */
interface PlayerApi {
    fun play()
    fun pause()
    fun seek(time: Double)
    fun timeShift(offset: Double)
    fun skipAd()
    fun isPlaying(): Boolean
    fun isPaused(): Boolean
    fun isStalled(): Boolean
    fun isLive(): Boolean
    fun isAdPlaying(): Boolean
    fun getCurrentTime(): Double
    fun getAdDuration(): Double
    fun getTimeShift(): Double
    fun getMaxTimeShift(): Double
    fun getPlaybackSpeed(): Float
    fun getRepeatMode(): Int
    fun getPlaybackVideoData(): VideoQuality?
    fun getPlaybackAudioData(): AudioQuality?
}
