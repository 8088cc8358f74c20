package ads

import app.ads.QuartilePoint
import com.bitmovin.player.api.source.SourceConfig

/**
 * Follows a video ad's playback: its source, progress and quartiles. A sink answers under the first
 * names; the player calls it under the second, each handed on to the first of the same meaning
 * (a quartile to forwardEvent, the source to onSourceLoaded, the duration to onDurationChange, the
 * position to onTimeChanged, play and pause to onPlaybackStart and onPlaybackPause). The calls no
 * answer of the sink matches (ads dispatched, playing, complete, error) reach none.
 */
interface EventSink {
    fun forwardEvent(event: QuartilePoint?)
    fun onDurationChange(duration: Double)
    fun onTimeChanged(time: Double)
    fun onVolumeChange(volume: Double)
    fun onRateChange(rate: Double)
    fun onPlaybackStart()
    fun onPlaybackPause()
    fun onSeekStart()
    fun onBufferChange(buffer: Double)
    fun onSeekEnd()
    fun onSourceLoaded(sourceConfig: SourceConfig)

    fun onSourceChanged(config: SourceConfig) = onSourceLoaded(config)
    fun onQuartile(quartile: QuartilePoint) = forwardEvent(quartile)
    fun onDuration(duration: Double) = onDurationChange(duration)
    fun onProgress(position: Double) = onTimeChanged(position)
    fun onPlay(position: Double) = onPlaybackStart()
    fun onPause(position: Double) = onPlaybackPause()
    fun onPlaying(position: Double) {}
    fun onAdsDispatched() {}
    fun onComplete() {}
    fun onError() {}
}

typealias VideoAdCallback = EventSink
