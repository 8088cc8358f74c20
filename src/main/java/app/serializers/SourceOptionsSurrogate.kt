/*
 * Carries a source's start offset and its timeline reference as a serializable data class, built
 * from the player's SourceOptions.
 */
package app.serializers

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.Serializable

/**
 * The written form of a source's start options.
 */
@Serializable
data class SourceOptionsSurrogate(
    val startOffset: Double? = null,
    val startOffsetTimelineReference: TimelineReferencePoint? = null,
) {
    /**
     * Copies only the two start fields from the player's options.
     */
    constructor(options: SourceOptions) : this(options.startOffset, options.startOffsetTimelineReference)
}
