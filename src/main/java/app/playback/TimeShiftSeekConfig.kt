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
        // seekMode stays null when exact time shifts are asked for; otherwise it is ClosestSync.
        seekMode =
            if (playerConfig.tweaksConfig.exactTimeShift) {
                null
            } else {
                SeekMode.ClosestSync
            }
    }
}
