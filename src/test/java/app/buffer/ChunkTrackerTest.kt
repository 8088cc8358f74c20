/*
 * Sets up a ChunkTracker with two EMSG chunks, the later one added first, and a callback that
 * records each fired start. The tests check which starts fire during continuous playback and on
 * seeks, and that a disabled tracker fires none.
 */
package app.buffer

import app.emsg.EventMessage
import metadata.MetadataType
import org.junit.Assert.assertEquals
import org.junit.Test

class ChunkTrackerTest {
    private val fired = mutableListOf<Long>()
    private val tracker = ChunkTracker().apply {
        setCallback { start: Any?, _: Any? -> fired.add(start as Long) }
        addChunk(EventMessage(MetadataType(emptyList(), 2.0), "EMSG"), 2_000_000, 1_000_000)
        addChunk(EventMessage(MetadataType(emptyList(), 1.0), "EMSG"), 1_000_000, 500_000)
    }

    @Test
    fun playbackCrossingAChunkStartFiresIt() {
        tracker.onPlay(0)
        tracker.onPlay(1_500_000)
        // Each onPlay fires the chunks whose start lies between the previous position and this
        // one: 0 to 1,500,000 passes 1,000,000, and 1,500,000 to 2,500,000 passes 2,000,000.
        tracker.onPlay(2_500_000)
        assertEquals(listOf(1_000_000L, 2_000_000L), fired)
    }

    @Test
    fun seekingIntoAChunkFiresItOnceAndDisabledTrackersStayQuiet() {
        tracker.onSeek(2_200_000)
        // A second seek that lands in the same chunk does not fire it again.
        tracker.onSeek(2_400_000)
        tracker.disable()
        // Once disabled, even a seek into the other chunk fires nothing.
        tracker.onSeek(1_200_000)
        assertEquals(listOf(2_000_000L), fired)
    }
}
