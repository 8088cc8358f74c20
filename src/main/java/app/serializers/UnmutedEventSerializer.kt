/*
 * Converts the Unmuted player event, which has no fields, to and from an empty structure;
 * serialize only opens and closes it, and deserialize returns a fresh Unmuted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import re.*
import com.bitmovin.player.api.event.PlayerEvent.Unmuted

object UnmutedEventSerializer : oe.b_2<Unmuted> {
  override val descriptor: SerialDescriptor = se.e0_2("com.bitmovin.player.api.event.PlayerEvent.Unmuted", null, 0)

  override fun serialize(encoder: Encoder, value: Unmuted) {
    val compositeEncoder = encoder.c(descriptor)
    compositeEncoder.b(descriptor)
  }

  override fun deserialize(decoder: Decoder): Unmuted {
    val compositeDecoder = decoder.c(descriptor)

    while (true) {
      // Any index other than -1 throws, since the zero-element descriptor allows no content.
      when (val index = compositeDecoder.m(descriptor)) {
        -1 -> break
        else -> throw oe.n_2(index)
      }
    }

    compositeDecoder.b(descriptor)

    return Unmuted()
  }
}
