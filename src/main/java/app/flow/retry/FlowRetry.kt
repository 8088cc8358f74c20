package app.flow.retry

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * How a failed backend read is retried: up to [maxAttempts] times, waiting longer each time. The
 * state tells whether a retry is waiting.
 */
class FlowRetryPolicy(val maxAttempts: Int = 3, val initialDelayMillis: Long = 1000L) {
    @JvmField val state = MutableStateFlow(false)
}

/** Runs a block under a retry policy: each failure waits twice as long as the one before. */
class FlowRetryFunction(private val policy: FlowRetryPolicy) {
    suspend fun <T> invoke(block: suspend () -> T): T {
        var wait = policy.initialDelayMillis
        repeat(policy.maxAttempts - 1) {
            try {
                return block()
            } catch (e: Exception) {
                policy.state.value = true
                delay(wait)
                wait *= 2
            } finally {
                policy.state.value = false
            }
        }
        return block()
    }
}
