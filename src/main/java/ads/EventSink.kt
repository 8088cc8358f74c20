package ads

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig

/** Follows a video ad's playback: its source, progress, quartiles and end. */
interface EventSink {
    fun onSourceChanged(config: SourceConfig)
    fun onAdsDispatched()
    fun onPlay(position: Double)
    fun onPlaying(position: Double)
    fun onPause(position: Double)
    fun onDuration(duration: Double)
    fun onProgress(position: Double)
    fun onQuartile(quartile: AdQuartile)
    fun onComplete()
    fun onError()
}

typealias VideoAdCallback = EventSink
