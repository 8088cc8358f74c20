package events

/** Takes the events that a part of the player hands on. */
fun interface EventSink {
    fun onEvent(event: SinkEvent?)
}

/** An event handed to an [EventSink]. */
interface SinkEvent
