package app.playback

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistOptions

/**
 * The settings a player runs with: the API user's player config, the playlist options and the
 * player's own settings.
 */
class ConfigService(
    val playerConfig: PlayerConfig,
    var playlistOptions: PlaylistOptions = PlaylistOptions(),
    val config: InternalConfig = InternalConfig(),
) {
    /** How far, in seconds, the playhead must stay from the start of the time-shift window. */
    val timeShiftThreshold: Double get() = config.timeShiftThreshold
}

/** The player's own settings. */
data class InternalConfig(val bufferSettings: BufferSettings = BufferSettings(), val timeShiftThreshold: Double = 0.0)

/** Whether loaders may drop buffered media again when the buffer is re-evaluated. */
data class BufferSettings(val reevaluateBufferEnabled: Boolean = true)
