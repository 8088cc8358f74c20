/*
 * Declares a player's lifecycle, position and volume callbacks; time-taking ones receive a Double,
 * and failures arrive as an ErrorFormat.
 */
package ads

import com.bitmovin.player.api.source.SourceConfig
import error.ErrorFormat

/**
 * The callbacks of a video player that plays ads.
 */
interface AdEventConsumer {
    fun onSourceLoad(sourceConfig: SourceConfig)
    fun onReady()
    fun onPause()
    fun onPlaybackStarted(time: Double)
    fun onStop()
    fun onProgress(time: Double)
    fun onSeek(time: Double)
    fun onComplete()
    fun onError(errorFormat: ErrorFormat)
    fun onVolumeChange(volume: Double)
    fun onTimeUpdate(time: Double)
}
