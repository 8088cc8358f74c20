/*
 * Encodes TimelineReferencePoint as a lowercase string, "start" or "end", and decodes such strings
 * back.
 */
package app.serializers

import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TimelineReferencePointSerializer : KSerializer<TimelineReferencePoint> {
  /**
   * This is a getter, so a new primitive string descriptor is created on each access.
   */
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("TimelineReferencePoint", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): TimelineReferencePoint {
    // Matching is exact and case-sensitive. Example: "End" does not match and decodes to Start.
    return when (decoder.decodeString()) {
      "start" -> TimelineReferencePoint.Start
      "end" -> TimelineReferencePoint.End
      else -> {
        // Unknown values fall back to the start reference
        TimelineReferencePoint.Start
      }
    }
  }

  override fun serialize(encoder: Encoder, value: TimelineReferencePoint) {
    // The when has no else branch, so adding a value to TimelineReferencePoint stops this from
    // compiling until that value is given a name.
    val name = when (value) {
      TimelineReferencePoint.Start -> "start"
      TimelineReferencePoint.End -> "end"
    }
    encoder.encodeString(name)
  }
}
