/*
 * Finds windows, periods and media sources in a timeline by index, period uid or source id, where
 * a window's source id is its media item's b?.f. Period-uid lookups go from the period index to
 * the period, then through period.c to its window. Index checks make out-of-range lookups return
 * null, while requireWindowBySourceId and getSourceId throw instead.
 */
package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import P2.F_2
import callback.IndexedCallback
import n2.K_2
import n2.L_2
import n2.*
import P2.a
import java.util.NoSuchElementException

internal object TimelineUtils {

    @JvmField
    val timelineCallback = IndexedCallback(17)

    fun getSourceId(mediaItem: MediaItem): String {
        // Throws NullPointerException when b or f is null.
        return mediaItem.b?.f
            ?: throw NullPointerException("MediaItem has no source ID attached as a tag")
    }

    fun getSourceIdForPeriod(timeline: Timeline, mediaPeriodId: F_2): String? {
        val period = getPeriodByUid(timeline, mediaPeriodId.a) ?: return null
        val mediaItem = getWindowAt(timeline, period.c)?.c ?: return null
        return getSourceId(mediaItem)
    }

    fun isDynamic(window: L_2): Boolean {
        return window.i || (window.d == null && window.a())
    }

    fun requireWindowBySourceId(timeline: Timeline, sourceId: String): L_2 {
        return findWindowBySourceId(timeline, sourceId)
            ?: throw NoSuchElementException("No ExoPlayer window found for source with ID $sourceId")
    }

    fun findWindowBySourceId(timeline: Timeline, sourceId: String): L_2? {
        return findWindowIndexBySourceId(timeline, sourceId)?.second
    }

    fun getMediaSourceById(timeline: Timeline, sourceId: String): D2.l? {
        val window = requireWindowBySourceId(timeline, sourceId)
        // Throws when no window has the id, but returns null when the window's d is not a D2.l.
        return window.d as? D2.l
    }

    fun getPeriodByUid(timeline: Timeline, periodUid: Any): K_2? {
        val index = timeline.b(periodUid)
        // A b() result outside 0 until h(), such as -1, gives null instead of reaching f.
        return if (index in 0 until timeline.h()) {
            timeline.f(index, K_2(), false)
        } else {
            null
        }
    }

    /** The HLS manifest of the window of [sourceId], or null when it has none or no window. */
    fun findHlsManifest(timeline: Timeline, sourceId: String): androidx.media3.exoplayer.hls.HlsManifest? =
        findWindowBySourceId(timeline, sourceId)?.manifest as? androidx.media3.exoplayer.hls.HlsManifest

    fun getWindowAt(timeline: Timeline, index: Int): L_2? {
        return if (index in 0 until timeline.o()) {
            timeline.m(index, L_2(), 0L)
        } else {
            null
        }
    }

    fun findWindowIndexBySourceId(
        timeline: Timeline,
        sourceId: String,
    ): Pair<Int, L_2>? {
        // The same window instance is refilled for every index.
        val window = L_2()
        repeat(timeline.o()) { index ->
            timeline.n(index, window)
            // getSourceId throws for a window whose item lacks the tag, which ends the scan with
            // an exception rather than null. The window returned is the shared instance filled for
            // the matching index.
            if (getSourceId(window.c) == sourceId) {
                return Pair(index, window)
            }
        }
        return null
    }
}
