package latency

import kotlinx.coroutines.Job

/** Follows a live stream's latency: polls it, and seeks back to the live edge when asked. */
interface LatencyMonitor {
    var latencyJob: Job?
    var seekJob: Job?

    suspend fun pollLatency()

    suspend fun seekAndPlay()
}
