/*
 * Exposes cast event subscription and disposal through CastMessagingService by forwarding every
 * subscribe and unsubscribe call to the event emitter owned by cafStateConverter. dispose is also
 * handed to that controller, so the controller owns the emitter and its listeners.
 */
package app.cast2

import android.os.Handler
import com.bitmovin.player.event.PrivateEvent
import com.google.android.gms.cast.framework.CastContext
import subscription2.EventEmitter
import app.event.PrivateEventListener
import app.playback.ActiveSourceResolver
import kotlin.reflect.KClass

public class CastPlayerAdapter internal constructor(
    private val castContext: CastContext,
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter,
    private val sourceProvider: ActiveSourceResolver,
    private val cafStateConverter: CastController,
    private val castSourcesMapper: CastSourcesMapper
) : CastMessagingService {

    private var disposed = false

    public override fun <E : PrivateEvent> subscribeToEvent(eventClass: KClass<E>, action: (E) -> Unit): Unit = cafStateConverter.eventEmitter.subscribe(eventClass, action)

    /**
     * Removal depends on matching listener::onEvent, which pairs with the reference made in
     * subscribeToEventClass because Kotlin bound references to the same receiver and method
     * compare equal.
     */
    public fun unsubscribeListener(eventListener: PrivateEventListener): Unit = cafStateConverter.eventEmitter.unsubscribe(eventListener::onEvent)
    /**
     * Turns the Java Class into a KClass so Java-style callers reach the same emitter subscription
     * as subscribeToEvent.
     */
    public fun <E : PrivateEvent> subscribeToEventClass(eventClass: Class<E>, listener: PrivateEventListener): Unit = cafStateConverter.eventEmitter.subscribe(eventClass.kotlin, listener::onEvent)
    public override fun <E : PrivateEvent> removeEventListener(action: (E) -> Unit): Unit = cafStateConverter.eventEmitter.unsubscribe(action)

    /**
     * The controller is disposed before this adapter marks itself disposed.
     */
    override fun dispose() {
        cafStateConverter.dispose()
        disposed = true
    }

}
