package latency

import analytics.AnalyticsClient

/** Keeps the live latency of the stream being played and reports it through [tracker]. */
interface LatencyReporter {
    var latencySeconds: Double
    val tracker: AnalyticsClient

    /** The last latency report sent, null while none was. */
    fun lastReport(): Any?
}
