/*
 * Reads and writes LinearAdUiConfig as a structure holding the single required boolean requestsUi.
 * Decoding loops over element indices and throws on anything other than index 0. It refuses to
 * build the config unless the flag was present. Encoding always writes the flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.advertising.LinearAdUiConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object LinearAdUiConfigSerializer : KSerializer<LinearAdUiConfig> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.LinearAdUiConfig", null, 1).apply {
      addElement("requestsUi", false)
    }

  override fun deserialize(decoder: Decoder): LinearAdUiConfig {
    val input = decoder.beginStructure(descriptor)

    var requestsUi = false
    var seen = 0

    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          requestsUi = input.decodeBooleanElement(descriptor, index)
          // With only one element, the marker is set directly instead of being or-ed into a mask.
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // Example: an empty object leaves seen at 0, so a missing-field error is raised rather than
    // requestsUi defaulting to false.
    if (seen != 1) {
      throwMissingFieldException(seen, 1, descriptor)
    }

    return LinearAdUiConfig(requestsUi)
  }

  override fun serialize(encoder: Encoder, value: LinearAdUiConfig) {
    val output = encoder.beginStructure(descriptor)

    output.encodeBooleanElement(descriptor, 0, value.requestsUi)

    output.endStructure(descriptor)
  }
}
