package adevents

/** An ad event waiting to be sent; lower priorities are sent first. */
class EventRecord(@JvmField val name: String, @JvmField val priority: Int)
