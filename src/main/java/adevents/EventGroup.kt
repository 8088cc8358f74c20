package adevents

/** A group of ad events sent together; lower priorities are sent first. */
class EventGroup(@JvmField val records: List<EventRecord>, @JvmField val priority: Int)
