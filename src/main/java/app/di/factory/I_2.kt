/*
 * A function reference bound to a MainViewModel as its receiver; invoking it with an event
 * forwards that event to processEvent.
 */
package app.di.factory

import app.activation.MainViewModel
import app1001.common.feature.MainActivityEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/** The reference MainViewModel::processEvent that the activity's UI reports its events through. */
class I_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Both casts are unchecked: a non-MainActivityEvent argument throws ClassCastException.
     */
    override fun invoke(event: Any?): Any? {
        (receiver as MainViewModel).processEvent(event as MainActivityEvent)
        // Returning Unit fits the (Any?) -> Any? type.
        return Unit
    }
}
