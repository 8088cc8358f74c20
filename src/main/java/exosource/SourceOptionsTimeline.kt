package exosource

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.ForwardingTimeline
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint

/**
 * A source's timeline whose windows start playback at the source's start offset: counted from
 * the window's start, or from its end (the live edge) when the reference is End or, without a
 * reference, for live windows. The position stays inside the window.
 */
class SourceOptionsTimeline(
    timeline: Timeline,
    val options: SourceOptions,
    val reliableLongMinMeasurementPeriod: Boolean,
) : ForwardingTimeline(timeline) {

    override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs)
        val startOffset = options.startOffset ?: return window
        val durationUs = window.durationUs
        val offsetUs = Util.msToUs((startOffset * 1000).toLong())
        val fromEnd = when (options.startOffsetTimelineReference) {
            TimelineReferencePoint.End -> true
            TimelineReferencePoint.Start -> false
            null -> window.isLive()
        }
        if (fromEnd && durationUs == C.TIME_UNSET) return window
        val positionUs = if (fromEnd) durationUs + offsetUs else offsetUs
        window.defaultPositionUs =
            if (durationUs == C.TIME_UNSET) maxOf(0L, positionUs) else positionUs.coerceIn(0L, durationUs)
        return window
    }
}
