/*
 * Converts SourceEvent.SubtitleRemoved to and from a structure with one required element,
 * subtitle. Its SubtitleTrack is handled by a contextual serializer looked up in the format's
 * serializers module. Decoding reads until DECODE_DONE, fails if subtitle never arrived, and then
 * builds the event. Encoding always writes the track.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SubtitleRemovedSerializer : KSerializer<SourceEvent.SubtitleRemoved> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleRemoved", null, 1).apply {
      // The element name is subtitle, matching the value.subtitle property written in serialize.
      addElement("subtitle", false)
    }

  override fun deserialize(decoder: Decoder): SourceEvent.SubtitleRemoved {
    val input = decoder.beginStructure(descriptor)

    var track: SubtitleTrack? = null
    var seen = 0

    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          track = input.decodeSerializableElement(
            descriptor,
            index,
            ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
            track,
          )
          // There is a single element, so the flag is assigned rather than or-ed.
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // Example: an empty structure leaves seen at 0 and raises a missing-field error before track!!
    // is reached.
    if (seen != 1) {
      throwMissingFieldException(seen, 1, descriptor)
    }

    return SourceEvent.SubtitleRemoved(track!!)
  }

  override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleRemoved) {
    val output = encoder.beginStructure(descriptor)

    // A new ContextualSerializer is built on each call; it carries no fallback serializer and no
    // type arguments.
    output.encodeSerializableElement(
      descriptor,
      0,
      ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
      value.subtitle,
    )

    output.endStructure(descriptor)
  }
}
