package app.support

/**
 * Runs its steps, each suspending; FirstContinuation, StringContinuation and SecondStringContinuation
 * are their frames and re-enter them on resume.
 */
interface Processor {
    suspend fun process(): Any?

    suspend fun processString(key: String?): Any?

    suspend fun processSecond(key: String?): Any?
}
