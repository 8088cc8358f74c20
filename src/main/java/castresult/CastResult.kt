package castresult

/**
 * The outcome of loading media on a cast receiver.
 */
sealed interface CastResult {
    /** The receiver loaded the media. */
    data object Success : CastResult

    /** No cast session is connected. */
    data object NoSession : CastResult

    /** The receiver did not load the media; code is the Cast status code. */
    data class Failure(val code: Int) : CastResult
}
