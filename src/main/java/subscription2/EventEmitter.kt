package subscription2

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import kotlin.reflect.KClass

/**
 * The player's event bus: listeners subscribe by event type (a listener of a supertype hears its
 * subtypes too) and run in subscription order. Events that a filter matches are dropped.
 */
open class EventEmitter : ErrorEmitter {
    val lock = ReentrantReadWriteLock()

    /** Events for which a filter returns true reach no listener. */
    val filters = mutableListOf<(Any) -> Boolean>()

    private val subscriptions = mutableListOf<Pair<KClass<*>, Subscription2>>()

    override fun addListener(eventClass: KClass<*>, subscription: Subscription2, external: Boolean) {
        lock.write { subscriptions.add(eventClass to subscription) }
    }

    fun subscribe(eventClass: KClass<*>, subscription: Subscription2, external: Boolean) =
        addListener(eventClass, subscription, external)

    override fun <E : Any> subscribe(eventClass: KClass<E>, action: (E) -> Unit) = on(eventClass, action)

    /** [action] hears the events of [eventClass], under the name the web UI bridge calls. */
    fun x(eventClass: KClass<*>, action: (Nothing) -> Any) =
        addListener(eventClass, Subscription2(true, action as (Nothing) -> Unit), false)

    /** Removes [action] from [eventClass]. */
    fun u(eventClass: KClass<*>, action: (Nothing) -> Any) {
        lock.write { subscriptions.removeAll { it.first == eventClass && it.second.action == action } }
    }

    /** [listener] hears every event. */
    fun subscribe(listener: (Any) -> Unit) = on(Any::class, listener)

    /** [action] hears the events of type [E]. */
    @JvmName("subscribeOfType")
    inline fun <reified E : Any> subscribe(noinline action: (E) -> Unit) = on(E::class, action)

    /** [action] hears the events of type [E]. */
    inline fun <reified E : Any> on(noinline action: (E) -> Unit) = on(E::class, action)

    fun <E : Any> on(eventClass: KClass<E>, action: (E) -> Unit) =
        addListener(eventClass, Subscription2(true, action as (Nothing) -> Unit), false)

    /** Runs [action] for the next event of [eventClass] only. */
    fun <E : Any> next(eventClass: KClass<E>, action: (E) -> Unit) =
        addListener(eventClass, Subscription2(false, action), false)

    fun <E : Any> off(action: (E) -> Unit) {
        lock.write { subscriptions.removeAll { it.second.action == action } }
    }

    fun <E : Any> off(eventClass: KClass<E>, action: (E) -> Unit) {
        lock.write { subscriptions.removeAll { it.first == eventClass && it.second.action == action } }
    }

    fun <E : Any> unsubscribe(action: (E) -> Unit) = off(action)

    override fun <E : Any> removeListener(action: (E) -> Unit) = off(action)

    override fun emit(event: Any) {
        val listeners = lock.write {
            if (filters.any { it(event) }) return
            val found = subscriptions.filter { it.first.isInstance(event) }.map { it.second }
            val once = found.filterNot { it.persistent }
            if (once.isNotEmpty()) {
                subscriptions.removeAll { it.second in once }
            }
            found
        }
        listeners.forEach { it.action(event) }
    }

    fun emitEvent(event: Any) = emit(event)

    fun emitInternal(event: Any) = emit(event)

    fun dispatch(event: Any) = emit(event)
}
