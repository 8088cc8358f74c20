package app.serializers

import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.Serializable

/**
 * The written form of a source's options; a value left null is not written.
 */
@Serializable(with = SourceOptionsContainerSerializer::class)
class SourceOptionsContainer {
    var persistentPoster: Boolean? = null
    var startOffset: Double? = null
    var startOffsetTimelineReference: TimelineReferencePoint? = null
}
