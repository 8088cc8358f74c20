package app.player.core

import androidx.media3.common.C
import app.player2.ExoPlayerWrapper
import buffer.BufferGuard

/**
 * Holds one BufferGuard whose reference cannot be reassigned, and turns live latencies into the
 * live offset the media player of [exoPlayer] aims at.
 */
class BufferGuardHolder(
    val bufferGuard: BufferGuard,
    val exoPlayer: ExoPlayerWrapper,
) {
    private var targetLatency: Double? = null

    /** The latency last applied, in seconds; null before one is. */
    fun getTargetLatency(): Double? = targetLatency

    /** The smallest live offset the stream allows, in seconds; null while the stream gives none. */
    fun getMinimumLatency(): Double? =
        exoPlayer.execute { exoPlayer.player.currentMediaItem?.liveConfiguration?.minOffsetMs }
            ?.takeIf { it != C.TIME_UNSET }
            ?.let { it / 1000.0 }

    /** Makes [latency] (seconds) the live offset the media player aims at; null leaves it to the stream. */
    fun applyLatency(latency: Double?) {
        targetLatency = latency
        exoPlayer.stats.setTargetLiveOffsetOverrideUs(latency?.let { (it * 1_000_000).toLong() } ?: C.TIME_UNSET)
    }
}
