package routes

import app.main.ContentNavigator
import kotlin.jvm.internal.FunctionReferenceImpl
import managesubscription.ManageSubscriptionEvent
import managesubscription.SubscriptionViewModel

/**
 * A bound one-argument function reference as the screens take it ([kind] tells the merged
 * references apart): a view model's processEvent, the navigator's navigateToDetail, or a function
 * it wraps as its receiver.
 */
class RouteFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /** The reference to [function] itself. */
    constructor(function: (String) -> Unit) :
        this(1, function, Function1::class.java, "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? =
        when (val target = boundReceiver) {
            is SubscriptionViewModel -> target.processEvent(argument as ManageSubscriptionEvent)
            is ContentNavigator -> target.navigateToDetail(argument as String)
            else -> (target as (Any?) -> Any?).invoke(argument)
        }
}

/** What the manage-subscription screen hands its effects to, among them a subscription that went through. */
fun interface SubscriptionNavigator {
    fun onEffect(effect: Any?)
}
