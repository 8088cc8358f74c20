package app.poster

import app.feature.login.MagicLoginEvent
import app.feature.login.MagicLoginViewModel

/**
 * A one-argument method of [receiver] bound as a function; [dispatchIndex] selects the method
 * (23: the magic sign-in view model's processEvent).
 */
class FunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as MagicLoginViewModel).processEvent(p1 as MagicLoginEvent)
        return Unit
    }
}
