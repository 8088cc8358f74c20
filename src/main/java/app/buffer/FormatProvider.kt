package app.buffer

import android.net.Uri

/**
 * Helpers of the timed-metadata trackers: unit conversion and the chunks a playback step reaches.
 */
object FormatProvider {
    /** 1.5 seconds give 1,500,000 microseconds. */
    @JvmStatic
    fun secondsToUs(seconds: Double): Long = (seconds * 1_000_000).toLong()

    /**
     * The chunks, sorted by start time, that start after [from] and no later than [to]: the ones
     * that playback from [from] to [to] reaches.
     */
    @JvmStatic
    fun findInRange(chunks: List<Chunk>, from: Long, to: Long): List<Chunk> =
        chunks.filter { it.startTime > from && it.startTime <= to }

    @JvmStatic
    fun toUri(url: String): Uri = Uri.parse(url)
}
