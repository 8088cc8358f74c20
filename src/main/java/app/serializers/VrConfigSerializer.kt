/*
 * Converts a VrConfig to and from six optional elements: contentType, stereo, startPosition,
 * viewingDirectionChangeEventInterval, viewingDirectionChangeThreshold and viewingWindow, at
 * indices 0 to 5. serialize leaves out an element equal to its default unless that element's check
 * passes. deserialize records which indices arrived in a bit mask and fills each absent one with
 * the same default. The defaults are None, false, 0.0, 0.25, 5.0 and a fresh
 * VrViewingWindowConfig(), and they must match in both methods so that values survive a round
 * trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import re.*
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.api.vr.VrViewingWindowConfig

internal object VrConfigSerializer : oe.b_2<VrConfig> {
  /**
   * Names are registered in index order, and serialize and deserialize address them by the same
   * numbers, 0 to 5.
   */
  override val descriptor =
    androidx.fragment.app.p.w("com.bitmovin.player.api.vr.VrConfig", null, 6, "contentType", true).apply {
      j("stereo", true)
      j("startPosition", true)
      j("viewingDirectionChangeEventInterval", true)
      j("viewingDirectionChangeThreshold", true)
      j("viewingWindow", true)
    }

  /**
   * The six checks run in index order, matching the descriptor.
   */
  override fun serialize(encoder: Encoder, value: VrConfig) {
    val compositeEncoder = encoder.c(descriptor)
    // Values equal to their defaults are only written when the encoder asks for defaults
    if (compositeEncoder.o(descriptor, 0) || value.contentType != VrContentType.None) {
      compositeEncoder.h(descriptor, 0, VrContentType.serializer(), value.contentType)
    }
    if (compositeEncoder.o(descriptor, 1) || value.stereo) {
      (compositeEncoder as CompositeEncoder).s(descriptor, 1, value.stereo)
    }
    // compareTo places -0.0 below 0.0, so a start position of -0.0 counts as non-default and is
    // written.
    if (compositeEncoder.o(descriptor, 2) || value.startPosition.compareTo(0.0) != 0) {
      (compositeEncoder as CompositeEncoder).t(descriptor, 2, value.startPosition)
    }
    if (compositeEncoder.o(descriptor, 3) || value.viewingDirectionChangeEventInterval.compareTo(0.25) != 0) {
      (compositeEncoder as CompositeEncoder).t(descriptor, 3, value.viewingDirectionChangeEventInterval)
    }
    if (compositeEncoder.o(descriptor, 4) || value.viewingDirectionChangeThreshold.compareTo(5.0) != 0) {
      (compositeEncoder as CompositeEncoder).t(descriptor, 4, value.viewingDirectionChangeThreshold)
    }
    if (compositeEncoder.o(descriptor, 5) || value.viewingWindow != VrViewingWindowConfig()) {
      (compositeEncoder as CompositeEncoder).z(
        descriptor,
        5,
        oe.a_2(VrViewingWindowConfig::class, null, emptyArray()),
        value.viewingWindow
      )
    }
    compositeEncoder.b(descriptor)
  }

  override fun deserialize(decoder: Decoder): VrConfig {
    val compositeDecoder = decoder.c(descriptor)
    var isStereo = false
    var startPosition = 0.0
    // These starting values never reach the result: each final value below is chosen by its bit,
    // so an element that was not read takes the fallback and not the local's initial value.
    var viewingDirectionChangeEventInterval = 0.0
    var viewingDirectionChangeThreshold = 0.25
    var viewingWindow: VrViewingWindowConfig? = null
    var contentType: VrContentType? = null
    var bitFlags = 0

    while (true) {
      when (val index = compositeDecoder.m(descriptor)) {
        -1 -> break
        0 -> {
          // A repeated index overwrites the earlier value; the earlier contentType is passed back
          // as the last argument.
          contentType = compositeDecoder.n(descriptor, 0, VrContentType.serializer(), contentType) as VrContentType
          bitFlags = bitFlags or 0x1
        }
        1 -> {
          isStereo = compositeDecoder.v(descriptor, 1)
          bitFlags = bitFlags or 0x2
        }
        2 -> {
          startPosition = compositeDecoder.o(descriptor, 2)
          bitFlags = bitFlags or 0x4
        }
        3 -> {
          viewingDirectionChangeEventInterval = compositeDecoder.o(descriptor, 3)
          bitFlags = bitFlags or 0x8
        }
        4 -> {
          viewingDirectionChangeThreshold = compositeDecoder.o(descriptor, 4)
          bitFlags = bitFlags or 0x10
        }
        5 -> {
          viewingWindow = compositeDecoder.g(
            descriptor,
            5,
            oe.a_2(VrViewingWindowConfig::class, null, emptyArray()),
            viewingWindow
          ) as VrViewingWindowConfig
          bitFlags = bitFlags or 0x20
        }
        else -> throw oe.n_2(index)
      }
    }

    compositeDecoder.b(descriptor)

    // For example, input holding only stereo = true leaves bitFlags at 0x2 and gives None, true,
    // 0.0, 0.25, 5.0 and VrViewingWindowConfig(). The !! on contentType and viewingWindow runs
    // only when their bits are set.
    val finalContentType = if ((bitFlags and 0x1) != 0) contentType!! else VrContentType.None
    val finalIsStereo = if ((bitFlags and 0x2) != 0) isStereo else false
    val finalStartPosition = if ((bitFlags and 0x4) != 0) startPosition else 0.0
    val finalViewingDirectionChangeEventInterval =
      if ((bitFlags and 0x8) != 0) viewingDirectionChangeEventInterval else 0.25
    val finalViewingDirectionChangeThreshold = if ((bitFlags and 0x10) != 0) viewingDirectionChangeThreshold else 5.0
    val finalViewingWindow = if ((bitFlags and 0x20) != 0) viewingWindow!! else VrViewingWindowConfig()

    return VrConfig(finalContentType, finalIsStereo, finalStartPosition, finalViewingDirectionChangeEventInterval,
      finalViewingDirectionChangeThreshold, finalViewingWindow)
  }
}
