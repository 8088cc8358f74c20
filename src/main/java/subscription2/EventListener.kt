package subscription2

import app.event.PrivateEventListener
import com.bitmovin.player.event.PrivateEvent
import zalvilia.CastEvent

/**
 * Hears the cast player's own events ([CastEvent]s) among its internal events; subscribed through
 * the cast player adapter like any [PrivateEventListener].
 */
interface EventListener : PrivateEventListener {
    fun onEvent(event: CastEvent)

    override fun onEvent(event: PrivateEvent) = onEvent(event as CastEvent)
}
