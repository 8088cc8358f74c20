/*
 * Lazily builds a log message for an exception: kind 0 reports a storage config error, 1 a remote
 * config error, and any other kind a draw error using only the exception's message.
 */
package app.render

import callback.Callback2
import kotlin.jvm.internal.Lambda

class ErrorMessage(
    val error: Exception,
    val kind: Int,
) : Lambda<Any?>(0), Callback2 {

    override fun invoke(): Any = when (this.kind) {
        0 -> java.lang.StringBuilder().append("Error updating config from storage: ").append(this.error).toString()
        1 -> java.lang.StringBuilder().append("Error updating config from remote: ").append(this.error).toString()
        else -> java.lang.StringBuilder().append("Compose draw error: ").append(this.error.message).toString()
    }
}
