/*
 * Turns player analytics callbacks into events on the service's emitter. Dropped-frame reports add
 * to the service's jump count and become seek events, and size changes become size events that
 * carry an aspect ratio.
 */
package app.playback

import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.AnalyticsListener
import events.SeekEvent
import events.VideoSizeChangedEvent

internal class AnalyticsListener2(val service: PlaybackService2) : AnalyticsListener {

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        service.apply {
        jumpsExecuted += droppedFrames
        // Position is elapsedMs in seconds, so 2500 ms gives 2.5.
        val event = SeekEvent(
            timeShift = droppedFrames,
            position = elapsedMs.div(1000.0)
        )
        eventEmitter.emit(event)
        }
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        val ratio: Float? = when {
            // An unknown size yields null, so no event is emitted; a zero height yields 1 to avoid
            // dividing by zero, and 1920x1080 with a pixel ratio of 1 gives about 1.78.
            videoSize == VideoSize.UNKNOWN -> null
            videoSize.height == 0 -> 1f
            else -> (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height
        }
        if (ratio != null) {
            val event = VideoSizeChangedEvent(videoSize.width, videoSize.height, ratio)
            service.eventEmitter.emit(event)
        }
    }
}
