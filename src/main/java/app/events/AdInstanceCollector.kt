package app.events

import app.ads.ima.AdInstance
import com.bitmovin.player.api.event.PlayerEvent

/**
 * Keeps the player's ad events for one IMA ad, as long as it is subscribed.
 */
class AdInstanceCollector(private val adInstance: AdInstance) : (Any) -> Unit {
    override fun invoke(event: Any) {
        if (event is PlayerEvent && event::class.simpleName.orEmpty().startsWith("Ad")) adInstance.events.add(event)
    }
}
