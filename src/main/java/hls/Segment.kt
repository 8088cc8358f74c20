package hls

/** One image of a playlist: its start and duration in seconds, gap flag, URI and tile grid. */
internal data class Segment(
    val start: Double,
    val duration: Double,
    val gap: Boolean,
    val uri: String,
    val tile: ImageTile?,
)

/** The tags read since the last segment URI; they apply to the next one. */
internal class SegmentState {
    var duration: Double = 0.0
    var gap: Boolean = false
    var tile: ImageTile? = null
}
