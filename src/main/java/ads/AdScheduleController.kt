package ads

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Plays the ads of [adSchedule] as the player reaches them; [reschedulingHandler] moves ads the
 * player skipped past. Each ad the schedule hands over goes to [onAdReceived], then to [handleAd].
 */
class AdScheduleController(val adSchedule: Any?, val reschedulingHandler: Any?) {
    var onAdReceived: (AdInstance) -> Unit = {}

    /** Whether the first ad of the schedule started the tracking session. */
    var started = false

    /** The player and configuration the ads are tracked for. */
    var session = AdSession(null, null)

    /** The ads handed over, with the player event each came with, in order. */
    val handledAds = mutableListOf<Pair<PlayerEvent, AdInstance>>()

    fun handleAd(event: PlayerEvent, ad: AdInstance) {
        handledAds.add(event to ad)
    }
}

/** The player and the ad configuration of an ad session. */
data class AdSession(val player: Any?, val config: Any?)
