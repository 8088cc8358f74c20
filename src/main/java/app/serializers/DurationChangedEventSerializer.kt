/*
 * Converts a DurationChanged source event to and from two doubles, "from" at index 0 and "to" at
 * index 1. serialize always writes both; deserialize accepts them in any order and requires both
 * once the structure ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import re.*
import com.bitmovin.player.api.event.SourceEvent.DurationChanged

object DurationChangedEventSerializer : oe.b_2<DurationChanged> {
  override val descriptor: SerialDescriptor = androidx.fragment.app.p.w(
    "com.bitmovin.player.api.event.SourceEvent.DurationChanged",
    null,
    2,
    "from",
    false
  ).apply {
    j("to", false)
  }

  override fun serialize(encoder: Encoder, value: DurationChanged) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.c(descriptor) as CompositeEncoder

    compositeEncoder.t(descriptor, 0, value.from)
    compositeEncoder.t(descriptor, 1, value.to)
    compositeEncoder.b(descriptor)
  }

  override fun deserialize(decoder: Decoder): DurationChanged {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.c(descriptor)

    var from = 0.0
    var to = 0.0
    var seen = 0

    while (true) {
      when (val index = compositeDecoder.m(descriptor)) {
        -1 -> break
        0 -> {
          from = compositeDecoder.o(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          to = compositeDecoder.o(descriptor, 1)
          seen = seen or 0x2
        }
        else -> throw oe.n_2(index)
      }
    }

    // The mask is checked only after this closing call, so a missing element is reported after the
    // whole structure has been consumed.
    compositeDecoder.b(descriptor)

    // both elements are required
    if ((seen and 3) != 3) {
      // With only from read, seen is 0x1 and masking with 3 gives 1, not 3, so this call gets the
      // seen mask and the required mask 3.
      se.c0_2.l(seen, 3, descriptor)
    }
    return DurationChanged(from, to)
  }
}
