package subscription2

import kotlin.reflect.KClass

/**
 * Delivers the events of a player or one of its sources to the listeners of their types.
 */
interface ErrorEmitter {
    fun emit(event: Any)

    fun post(event: Any) = emit(event)

    fun publish(event: Any) = emit(event)

    /** Adds [subscription] for events of [eventClass]; [external] marks a listener of the API user. */
    fun addListener(eventClass: KClass<*>, subscription: Subscription2, external: Boolean)

    fun <E : Any> subscribe(eventClass: KClass<E>, action: (E) -> Unit)

    fun <E : Any> removeListener(action: (E) -> Unit)
}
