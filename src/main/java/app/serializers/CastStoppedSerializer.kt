/*
 * Encodes PlayerEvent.CastStopped as a structure with no elements. Decoding consumes such a
 * structure and returns a freshly constructed event.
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

internal object CastStoppedSerializer : KSerializer<PlayerEvent.CastStopped> {

  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastStopped", null, 0)

  override fun deserialize(decoder: Decoder): PlayerEvent.CastStopped {
    val input = decoder.beginStructure(descriptor)

    // With no declared elements, every index other than DECODE_DONE throws UnknownFieldException.
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    return PlayerEvent.CastStopped()
  }

  /**
   * Opens and closes the structure without writing anything, which a format like JSON renders as
   * an empty object.
   */
  override fun serialize(encoder: Encoder, value: PlayerEvent.CastStopped) {
    val output = encoder.beginStructure(descriptor)

    output.endStructure(descriptor)
  }
}
