package collectors

import audio.AudioQualityManager
import kotlinx.coroutines.flow.FlowCollector
import quality.AudioQuality

/**
 * Applies each selected audio quality to the manager's track selector: an automatic quality lifts
 * the audio bitrate limit, a fixed one caps it at its bitrate.
 */
internal class ManagerEmitter4(private val manager: AudioQualityManager, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val quality = value as AudioQuality
        val maxBitrate = if (quality.id.startsWith("auto")) Int.MAX_VALUE else quality.bitrate
        val selector = manager.trackSelector
        selector.setParameters(selector.buildUponParameters().setMaxAudioBitrate(maxBitrate))
    }
}
