package tracks

import app.cast2.CastMessagingService
import app.event.PrivateEventListener
import app.lifecycle.Disposable
import app.playback.ConfigService
import com.bitmovin.player.event.PrivateEvent
import model.label.Labeled
import subscription2.EventEmitter

/**
 * The base of an audio quality service while casting: the receiver picks the qualities, so the
 * service starts from [defaultQuality] and follows the cast player and the player's events through
 * the handlers its subclass subscribes and removes: [castEventHandler] on the cast player,
 * [playerEventHandler] and [trackEventHandler] on the player's events.
 */
abstract class ApiJsonConfig(
    @JvmField val defaultQuality: Labeled,
    @JvmField val castPlayer: CastMessagingService,
    @JvmField val eventEmitter: EventEmitter,
    @JvmField val configService: ConfigService,
) : Disposable {
    @JvmField val castEventHandler = CastEventHandler()
    @JvmField val playerEventHandler = PlayerEventHandler()
    @JvmField val trackEventHandler = PlayerEventHandler()
}

/** Keeps the last event of the cast player it heard. */
class CastEventHandler : PrivateEventListener {
    @Volatile
    var lastEvent: PrivateEvent? = null

    override fun onEvent(event: PrivateEvent) {
        lastEvent = event
    }
}

/** Keeps the last player event it heard. */
class PlayerEventHandler : (Any) -> Unit {
    @Volatile
    var lastEvent: Any? = null

    override fun invoke(event: Any) {
        lastEvent = event
    }
}
