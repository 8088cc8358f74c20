/*
 * Converts SourceEvent.AudioRemoved to and from a two-element structure: track, then time.
 * Decoding takes elements in whatever order the format yields them until DECODE_DONE and records
 * each one in a bitmask. It builds the event only once both are present. Encoding always writes
 * both, in index order. The track goes through a contextual serializer, so a serializer for
 * AudioTrack must be available from the format's serializers module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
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

internal object AudioRemovedSerializer : KSerializer<SourceEvent.AudioRemoved> {
  /**
   * No generated serializer is attached (null). Both elements are marked non-optional, which
   * matches the bitmask check in deserialize.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioRemoved", null, 2).apply {
      addElement("track", false)
      addElement("time", false)
    }

  override fun deserialize(decoder: Decoder): SourceEvent.AudioRemoved {
    val input = decoder.beginStructure(descriptor)

    var track: AudioTrack? = null
    var time = 0.0
    // Bit 1 marks track and bit 2 marks time.
    var seen = 0

    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          track = input.decodeSerializableElement(
            descriptor,
            index,
            ContextualSerializer(AudioTrack::class, null, emptyArray()),
            track,
          )
          seen = seen or 1
        }
        1 -> {
          time = input.decodeDoubleElement(descriptor, index)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // Example: if only time arrived, seen is 2, and 2 and 3 gives 2, so the missing-field error is
    // raised.
    if ((seen and 3) != 3) {
      throwMissingFieldException(seen, 3, descriptor)
    }

    // track is non-null here because bit 1 is only set after track has been assigned.
    return SourceEvent.AudioRemoved(track!!, time)
  }

  override fun serialize(encoder: Encoder, value: SourceEvent.AudioRemoved) {
    val output = encoder.beginStructure(descriptor)

    output.encodeSerializableElement(
      descriptor,
      0,
      ContextualSerializer(AudioTrack::class, null, emptyArray()),
      value.track,
    )
    output.encodeDoubleElement(descriptor, 1, value.time)

    output.endStructure(descriptor)
  }
}
