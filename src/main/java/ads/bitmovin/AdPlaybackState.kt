package ads.bitmovin

import com.bitmovin.player.api.advertising.AdBreak
import app.ads.model.InternalAdItem

/**
 * The ad break being played, the schedule item it was loaded for, and the ad of it that is
 * scheduled on the player ([schedule], null between ads).
 */
data class AdPlaybackState(val adBreak: AdBreak, val adItem: InternalAdItem, val schedule: AdSchedule?) {
    companion object {
        /** The same break with [schedule] in place of its scheduled ad. */
        fun withSchedule(state: AdPlaybackState, schedule: AdSchedule?): AdPlaybackState = state.copy(schedule = schedule)
    }
}
