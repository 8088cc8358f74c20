package app.playback

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.SeekMode

class TimeShiftSeekConfig(
    timeShiftService: SeekController,
    playerConfig: PlayerConfig,
) {
    val timeShiftService: SeekController
    val seekMode: SeekMode?

    init {
        this.timeShiftService = timeShiftService
        // seekMode stays null when playerConfig.j.n is true; otherwise it is ClosestSync.
        seekMode =
            if (playerConfig.j.n) {
                null
            } else {
                SeekMode.ClosestSync
            }
    }
}
