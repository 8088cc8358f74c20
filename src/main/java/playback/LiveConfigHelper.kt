package playback

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.SourceLiveConfig

/**
 * The live settings a source plays with: its own, where it has them, else the player's.
 */
object LiveConfigHelper {
    fun resolve(sourceLiveConfig: SourceLiveConfig?, playerLiveConfig: LiveConfig): SourceLiveConfig =
        sourceLiveConfig ?: SourceLiveConfig(
            targetLatency = playerLiveConfig.lowLatencyConfig?.targetLatency,
            minTimeShiftBufferDepth = playerLiveConfig.minTimeShiftBufferDepth,
        )
}
