package app.cast2

import app.lifecycle.Disposable
import com.bitmovin.player.event.PrivateEvent
import kotlin.reflect.KClass

/** The cast player's internal events, as the player's services subscribe to them. */
interface CastMessagingService : Disposable {
    fun <E : PrivateEvent> subscribeToEvent(eventClass: KClass<E>, action: (E) -> Unit)

    fun <E : PrivateEvent> removeEventListener(action: (E) -> Unit)
}

/** [handler] hears the events of [eventClass]; what it returns is dropped. */
@Suppress("UNCHECKED_CAST")
@JvmName("subscribeHandler")
fun <E : PrivateEvent> CastMessagingService.subscribeToEvent(eventClass: KClass<E>, handler: (Any?) -> Any?) =
    subscribeToEvent(eventClass, handler as (E) -> Unit)

/** Removes [handler], subscribed as above. */
@Suppress("UNCHECKED_CAST")
@JvmName("removeHandler")
fun CastMessagingService.removeEventListener(handler: (Any?) -> Any?) =
    removeEventListener(handler as (PrivateEvent) -> Unit)
