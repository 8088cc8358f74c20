package playback.state

/**
 * The stretch of content time that playback went over since the last report: the range between
 * two positions, a jump from [PlaybackPoint.time] to [PlaybackPoint.other], or nothing.
 */
sealed class PlaybackPosition

data class PlaybackRange(val start: PositionMark, val end: PositionMark) : PlaybackPosition()

data class PlaybackPoint(val time: Double, val other: Double) : PlaybackPosition()

object PlaybackEmpty : PlaybackPosition()

/** A content position in seconds. */
data class PositionMark(val position: Double)
