package error

/**
 * An error reported by an ad video player: its code and message.
 */
data class ErrorFormat(val code: Int, val message: String?)
