package event

/** The ad video paused. */
class StallEndedEvent

/** The ad video started playing, at [time] seconds. */
data class PlayButtonEvent(val time: Double)

/** The ad video's progress, at [time] seconds. */
data class PositionEvent(val time: Double)

/** The ad video was seeked to [time] seconds. */
data class PlayingEvent(val time: Double)

/** The ad video played to its end. */
class BufferEvent

/** The ad video's current time, [time] seconds. */
data class PauseEvent(val time: Double)
