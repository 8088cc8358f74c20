/*
 * Converts MediaTrackRole to and from a structure in which schemeIdUri is required and value and
 * id are optional nullable strings. Decoding records each element in a bitmask but only enforces
 * the schemeIdUri bit. Encoding always writes schemeIdUri and omits the other two when they are
 * null, unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object MediaTrackRoleSerializer : KSerializer<MediaTrackRole> {
  /**
   * The optional flags on elements 1 and 2 mirror the null checks in serialize.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.api.media.MediaTrackRole", null, 3).apply {
      addElement("schemeIdUri", false)
      addElement("value", true)
      addElement("id", true)
    }

  override fun deserialize(decoder: Decoder): MediaTrackRole {
    val input = decoder.beginStructure(descriptor)

    var schemeIdUri: String? = null
    var value: String? = null
    var id: String? = null
    var seen = 0

    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          schemeIdUri = input.decodeStringElement(descriptor, index)
          seen = seen or 1
        }
        1 -> {
          value = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), value)
          seen = seen or 2
        }
        2 -> {
          id = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), id)
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // Example: seen 6 (value and id only) gives 6 and 1 = 0, which throws. Seen 1 builds a role
    // with null value and id.
    if ((seen and 1) != 1) {
      throwMissingFieldException(seen, 1, descriptor)
    }

    // schemeIdUri is non-null here because its bit is only set after decodeStringElement has
    // assigned it.
    return MediaTrackRole(schemeIdUri!!, value, id)
  }

  override fun serialize(encoder: Encoder, value: MediaTrackRole) {
    val output = encoder.beginStructure(descriptor)

    output.encodeStringElement(descriptor, 0, value.schemeIdUri)

    // Null is treated as the default, so the element is omitted unless the format forces defaults.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
    }

    if (output.shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
      output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
    }

    output.endStructure(descriptor)
  }
}
