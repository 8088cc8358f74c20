package app.common

/** Events held back until they can be delivered, at most [capacity] of them. */
class PendingEvents(val capacity: Int)
