/*
 * Converts an AdFinished player event to and from a structure with one element, "ad", holding the
 * event's Ad or null. Both serialize and deserialize address that element by index 0 and build the
 * Ad serializer with the same expression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import re.*
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.event.PlayerEvent.AdFinished

internal object AdFinishedEventSerializer : oe.b_2<AdFinished> {
  override val descriptor: SerialDescriptor = androidx.fragment.app.p.w(
    "com.bitmovin.player.api.event.PlayerEvent.AdFinished",
    null,
    1,
    "ad",
    true
  )

  override fun serialize(encoder: Encoder, value: AdFinished) {
    val desc = descriptor
    val compositeEncoder = encoder.c(desc)

    // Element 0 is written when the first check passes or the ad is non-null, so a null ad can be
    // left out of the output entirely.
    val shouldEncode = compositeEncoder.o(desc, 0) || value.ad != null
    if (shouldEncode) {
      compositeEncoder.h(
        desc,
        0,
        oe.a_2(Ad::class, wc.h_2.A(oe.e_2(Ad::class, emptyArray<Annotation>())), emptyArray()),
        value.ad
      )
    }

    compositeEncoder.b(desc)
  }

  override fun deserialize(decoder: Decoder): AdFinished {
    val desc = descriptor
    val compositeDecoder = decoder.c(desc)

    var ad: Ad? = null
    var bit = 0

    while (true) {
      when (val index = compositeDecoder.m(desc)) {
        -1 -> break
        0 -> {
          ad = compositeDecoder.n(
            desc,
            0,
            oe.a_2(Ad::class, wc.h_2.A(oe.e_2(Ad::class, emptyArray<Annotation>())), emptyArray()),
            ad
          ) as Ad?
          bit = 1
        }
        else -> throw oe.n_2(index)
      }
    }

    compositeDecoder.b(desc)

    // The bit is set only when index 0 was read; without it the event gets a null ad, which
    // matches the case serialize leaves out.
    return AdFinished(if ((bit and 0x1) != 0) ad else null)
  }
}
