package ads.bitmovin

import ads.EventSink
import app.ads.QuartilePoint
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig

/**
 * Follows the playback of the ad scheduled on a session's player. Kind 1 (the only one known)
 * hands each quartile the ad reaches to the session's emitter as the player's ad quartile event;
 * the other calls need no answer.
 */
class AdSessionSink(val target: Any?, val kind: Int) : EventSink {

    override fun forwardEvent(event: QuartilePoint?) {
        if (event == null) return
        (target as AdSession).eventEmitter.emit(PlayerEvent.AdQuartile(AdQuartile.valueOf(event.name)))
    }

    override fun onDurationChange(duration: Double) {}

    override fun onTimeChanged(time: Double) {}

    override fun onVolumeChange(volume: Double) {}

    override fun onRateChange(rate: Double) {}

    override fun onPlaybackStart() {}

    override fun onPlaybackPause() {}

    override fun onSeekStart() {}

    override fun onBufferChange(buffer: Double) {}

    override fun onSeekEnd() {}

    override fun onSourceLoaded(sourceConfig: SourceConfig) {}
}
