package events

/** The media player jumped over [timeShift] frames, [position] seconds into its work. */
data class SeekEvent(val timeShift: Int, val position: Double)

/** The video's size changed; [aspectRatio] is width over height, with the pixel ratio applied. */
typealias VideoSizeChangedEvent = com.bitmovin.player.api.event.PlayerEvent.VideoSizeChanged
