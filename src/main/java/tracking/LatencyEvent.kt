package tracking

import analytics.TrackingEvent

/** The live latency of the stream [streamId], in seconds, as an analytics event. */
class LatencyEvent(private val streamId: String, private val latencySeconds: Double) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        event.name = "live_latency"
        event.put("stream_id", streamId)
        event.put("latency_seconds", latencySeconds)
    }
}
