/*
 * Checks that SourceCallback, given SourceOptions, returns a timeline whose first window's default
 * position follows the start offset, for both a static VOD timeline and a live one.
 */
package media.source

import android.app.Application
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.SinglePeriodTimeline
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint
import org.junit.Assert.assertEquals
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SourceCallbackTest {
    private val item = MediaItem.fromUri("https://cdn.test/stream.m3u8")

    /**
     * Runs the callback on the timeline and reads the default position of window 0, in
     * milliseconds, from the timeline it returns.
     */
    private fun defaultPositionMs(options: SourceOptions, timeline: Timeline): Long =
        (SourceCallback(options, true).invoke(timeline) as Timeline).getWindow(0, Timeline.Window()).defaultPositionMs

    @Test
    fun theStartOffsetMovesWhereTheSourceStarts() {
        val vod = SinglePeriodTimeline(60_000_000, true, false, false, null, item)
        // Live window: a 60 s period and window, a default start at 50 s, seekable and dynamic.
        val live = SinglePeriodTimeline(
            0, 0, 0, 60_000_000, 60_000_000, 0, 50_000_000, true, true, false, null, item,
            MediaItem.LiveConfiguration.Builder().build(),
        )

        assertEquals(10_000, defaultPositionMs(SourceOptions(startOffset = 10.0), vod))
        // A 90 s offset past the 60 s VOD duration is held at the end, 60,000 ms.
        assertEquals(60_000, defaultPositionMs(SourceOptions(startOffset = 90.0), vod))
        assertEquals(45_000, defaultPositionMs(SourceOptions(startOffset = -15.0, startOffsetTimelineReference = TimelineReferencePoint.End), vod))
        // On the live timeline a -5 s offset lands 5 s before the 60 s window's end; with no
        // offset, the timeline's own 50 s default stays.
        assertEquals(55_000, defaultPositionMs(SourceOptions(startOffset = -5.0), live))
        assertEquals(50_000, defaultPositionMs(SourceOptions(), live))
    }
}
