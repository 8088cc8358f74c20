package session

import app.cast2.CastMessagingService
import app.event.PrivateEventListener
import app.lifecycle.Disposable
import app.playback.ActiveSourceResolver
import com.bitmovin.player.event.PrivateEvent
import model.label.Labeled
import playbackstate.CastPlaybackState
import subscription2.EventEmitter
import zalvilia.PlayerStateEvent

/**
 * The base of a quality service while casting: the receiver picks the qualities, so the service
 * starts from [defaultQuality] and follows the cast player and the cast session through the
 * listeners its subclass subscribes and removes: [eventSource] on the cast player, [sessionEvents]
 * and [zalviLia] on the player's events.
 */
abstract class PlaybackSessionBase(
    @JvmField val defaultQuality: Labeled,
    @JvmField val castAdapter: CastMessagingService,
    @JvmField val emitter: EventEmitter,
    @JvmField val sourceProvider: ActiveSourceResolver,
) : Disposable {
    @JvmField val eventSource = EventSourceHolder()
    @JvmField val sessionEvents = SessionEvents()
    @JvmField val zalviLia = SessionEvents()
}

/** Keeps the cast player's last reported state ([PlayerStateEvent]). */
class EventSourceHolder : PrivateEventListener {
    @Volatile
    var playerState: CastPlaybackState? = null

    override fun onEvent(event: PrivateEvent) {
        playerState = (event as PlayerStateEvent).playerState
    }
}

/** Keeps the last cast session event of the player (a cast start or stop) it heard. */
class SessionEvents : (Any) -> Unit {
    @Volatile
    var lastEvent: Any? = null

    override fun invoke(event: Any) {
        lastEvent = event
    }
}
