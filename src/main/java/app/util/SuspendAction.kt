package app.util

import app.poster.WebPlayerBridge
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a suspending method that takes a flag; [kind] selects the target: 2 is the
 * web UI bridge's setInternalUiVisible.
 */
class SuspendAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (Boolean) -> Any? {
    override suspend fun invoke(value: Boolean): Any? {
        return when (kind) {
            2 -> (receiver as WebPlayerBridge).setInternalUiVisible(value)
            else -> Unit
        }
    }
}
