package app.render

import callback.Callback2
import com.google.gson.JsonSyntaxException

/**
 * Logs remote config parse failures.
 * Kind 0 formats a storage error message.
 */
class RemoteConfigErrorMessage(
    private val error: JsonSyntaxException,
    private val kind: Int,
) : Callback2 {
    /**
     * Kind 0 marks a failure reading the stored copy; every other kind uses the general text.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> "Error parsing remote config from storage: ${this.error.message}"
            else -> "Error parsing remote config: ${this.error.message}"
        }
}
