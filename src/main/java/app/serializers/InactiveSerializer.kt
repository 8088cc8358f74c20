/*
 * Maps PlayerEvent.Inactive to a structure with no elements. Encoding emits an empty structure;
 * decoding consumes one and returns a new event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object InactiveSerializer : KSerializer<PlayerEvent.Inactive> {

  /**
   * No generated serializer is attached and no elements are added, which matches the no-argument
   * constructor used in deserialize.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Inactive", null, 0)

  override fun deserialize(decoder: Decoder): PlayerEvent.Inactive {
    val input = decoder.beginStructure(descriptor)

    // Reaching any element index is an error. The loop only exits on DECODE_DONE, so endStructure
    // runs only after the input has been fully read.
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    return PlayerEvent.Inactive()
  }

  override fun serialize(encoder: Encoder, value: PlayerEvent.Inactive) {
    val output = encoder.beginStructure(descriptor)

    output.endStructure(descriptor)
  }
}
