package app.callbacks

/**
 * A reference to the one-argument method [name] of [owner], bound to [receiver]: invoking it calls
 * that method on the receiver with the argument. [kind] tells the references apart.
 */
class CallbackAdapter(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : (Any?) -> Unit {
    private val method = owner.declaredMethods.first { it.name == name && it.parameterCount == 1 }.apply { isAccessible = true }

    override fun invoke(argument: Any?) {
        method.invoke(receiver, argument)
    }
}
