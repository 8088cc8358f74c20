package latency

/**
 * One reading of a live stream's position: the stream's start time and the position in it (ms),
 * and the offset of the server clock from elapsedRealtime when it is known.
 */
data class LatencySample(val startTime: Long, val position: Long, val clockOffset: Long?)
