package eventbus

import subscription2.EventEmitter

/** Subscribing to the player's event bus from Java: a listener hears the events of one class. */
object Subscriptions {
    @JvmStatic
    fun <E : Any> subscribe(emitter: EventEmitter, eventClass: Class<E>, listener: (E) -> Unit) =
        emitter.on(eventClass.kotlin, listener)

    /** Removes [listener] from every class it was subscribed to. */
    @JvmStatic
    fun <E : Any> unsubscribe(emitter: EventEmitter, listener: (E) -> Unit) = emitter.off(listener)
}
