package ads.hls

import ads.AdSchedule
import ads.AdvertisingFactory
import app.player2.ExoPlayerWrapper

/**
 * The HLS interstitials of the source [sourceId] that [player] plays: each one found in the
 * playlist goes to [adScheduler] once; [seenIds] keeps the ids already taken.
 */
class AdsStateHolder(
    val player: ExoPlayerWrapper,
    val sourceId: String,
    val adScheduler: HlsAdScheduler,
) {
    val seenIds: MutableSet<String> = mutableSetOf()
}

/** Hands interstitials to the player's ad component, once [componentProvider] is set. */
class HlsAdScheduler(var componentProvider: AdComponentProvider? = null)

/** Gives the player's ad component. */
fun interface AdComponentProvider {
    fun component(): AdComponent
}

/** The player's ad component: [adMapper] makes a scheduled ad of an item, [adManager] keeps the schedule. */
class AdComponent(val adMapper: AdvertisingFactory, val adManager: AdSchedule)
