package events

import analytics.TrackingEvent

/** The analytics event of a subtitle change to [label] ("N/A" for none); [kind] is the caller's event kind. */
class SubtitleChangedEvent(val label: String, val kind: Int) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        event.name = "subtitle_changed"
        event.put("subtitle", label)
    }
}
