/*
 * Converts PlayerEvent.VideoSizeChanged to and from a structure of three required elements:
 * integer width and height, and float aspectRatio. Decoding fills each field from its index and
 * marks it in a bitmask. It needs all three bits before building the event. Encoding writes all
 * three in index order.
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
import kotlinx.serialization.internal.throwMissingFieldException

internal object VideoSizeChangedSerializer : KSerializer<PlayerEvent.VideoSizeChanged> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VideoSizeChanged", null, 3).apply {
      addElement("width", false)
      addElement("height", false)
      addElement("aspectRatio", false)
    }

  override fun deserialize(decoder: Decoder): PlayerEvent.VideoSizeChanged {
    val input = decoder.beginStructure(descriptor)

    var width = 0
    var height = 0
    var aspectRatio = 0.0f
    // Bits 1, 2 and 4 stand for width, height and aspectRatio. The zero initial values never reach
    // a returned event, because the mask check throws first.
    var seen = 0

    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          width = input.decodeIntElement(descriptor, index)
          seen = seen or 1
        }
        1 -> {
          height = input.decodeIntElement(descriptor, index)
          seen = seen or 2
        }
        2 -> {
          aspectRatio = input.decodeFloatElement(descriptor, index)
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // Example: width and height alone give seen 3, and 3 and 7 = 3, so a missing-field error is
    // raised for aspectRatio.
    if ((seen and 7) != 7) {
      throwMissingFieldException(seen, 7, descriptor)
    }

    return PlayerEvent.VideoSizeChanged(width, height, aspectRatio)
  }

  override fun serialize(encoder: Encoder, value: PlayerEvent.VideoSizeChanged) {
    val output = encoder.beginStructure(descriptor)

    output.encodeIntElement(descriptor, 0, value.width)
    output.encodeIntElement(descriptor, 1, value.height)
    // aspectRatio is written as a float, matching decodeFloatElement on the read side.
    output.encodeFloatElement(descriptor, 2, value.aspectRatio)

    output.endStructure(descriptor)
  }
}
