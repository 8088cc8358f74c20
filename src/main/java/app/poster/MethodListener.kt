package app.poster

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * An event listener bound to the one-argument method [name] of [instance] (declared by [type]):
 * calling it calls that method with the event. Two listeners bound to the same method of the same
 * instance are equal, so a fresh one removes the one registered earlier. [lambdaId] only numbers
 * the place that built it.
 */
class MethodListener(
    k: Int,
    instance: Any?,
    private val type: Class<*>,
    name: String,
    desc: String,
    flags: Int,
    val lambdaId: Int,
) : FunctionReferenceImpl(k, instance, type, name, desc, flags), (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        type.methods.first { it.name == name && it.parameterCount == 1 }.invoke(boundReceiver, event)
        return Unit
    }
}
