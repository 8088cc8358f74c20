package app.buffer

import model.label.Labeled

/** Which side of the playhead a buffer level measures. */
enum class BufferType {
    ForwardDuration,
    BackwardDuration,
}

/**
 * The buffered time of one media kind, in seconds, with the level the player aims at; -1.0 where
 * unknown.
 */
data class BufferLevel(
    val level: Double,
    val targetLevel: Double,
    val media: Labeled,
    val type: BufferType,
)
