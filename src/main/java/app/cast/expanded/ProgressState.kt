package app.cast.expanded

/**
 * The playback progress on the receiver, in milliseconds.
 */
data class ProgressState(val position: Long, val duration: Long)
