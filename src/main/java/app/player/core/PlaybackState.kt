package app.player.core

/**
 * The timeline window of one source, in milliseconds: a live window (with its offsets from the
 * live edge) or a static one. The base values stay those of the first window stored for the
 * source, so later windows shift onto them.
 */
sealed class PlaybackState {
    abstract val start: Long
    abstract val baseStart: Long
    abstract val baseOffset: Long
    abstract val isDynamic: Boolean
    abstract val duration: Long
    abstract val defaultPosition: Long

    /** Where the window starts, on the wall clock. */
    val startMs: Long get() = baseStart + start

    /** Where the window ends. */
    val endMs: Long get() = startMs + duration
}

data class LiveWindow(
    override val start: Long,
    override val baseStart: Long,
    override val baseOffset: Long,
    override val isDynamic: Boolean,
    override val duration: Long,
    override val defaultPosition: Long,
    val startOffsetMs: Long,
    val endOffsetMs: Long,
    /** The wall clock less the device's elapsed time, where the stream gives it. */
    val elapsedRealtimeEpochOffsetMs: Long? = null,
) : PlaybackState() {
    /** Where the window starts, on the wall clock. */
    val windowStartTimeMs: Long get() = startMs

    /** The live edge, from the start of the window. */
    val liveEdgeMs: Long get() = duration + endOffsetMs
}

data class StaticWindow(
    override val start: Long,
    override val baseStart: Long,
    override val baseOffset: Long,
    override val isDynamic: Boolean,
    override val duration: Long,
    override val defaultPosition: Long,
) : PlaybackState()
