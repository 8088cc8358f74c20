/*
 * Writes and reads a ChapterFrameSurrogate as a structure of nine named elements. The descriptor
 * fixes each element's index, and childSerializers, serialize, deserialize and the surrogate's
 * mask-checking constructor all rely on that same order, so reordering the names means changing
 * every one of them. serialize always writes all nine; deserialize collects whatever arrives,
 * records each index as a bit and leaves the required-element check to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import re.*
import frames.Id3Frame

internal object ChapterFrameSurrogateSerializer : se.E_2<ChapterFrameSurrogate> {
  override val descriptor: se.e0_2 =
    se.e0_2("com.bitmovin.player.json.serializers.ChapterFrameSurrogate", this, 9).apply {
      j("chapterId", false)
      j("startTimeMs", false)
      j("endTimeMs", false)
      j("startOffset", false)
      j("endOffset", false)
      j("subFrames", false)
      j("subFrameCount", false)
      j("id", false)
      j("type", false)
    }

  override fun typeParametersSerializers(): Array<oe.b_2<*>> = se.c0_2.b

  /**
   * Entries follow descriptor order; entry 5 comes from the surrogate's companion array, so that
   * slot must be filled or the !! throws.
   */
  override fun childSerializers(): Array<oe.b_2<*>> {
    val serializers = arrayOf<oe.b_2<*>>(
      se.r0_2.a,
      se.L_2.a,
      se.L_2.a,
      se.Q_2.a,
      se.Q_2.a,
      ChapterFrameSurrogate.serializers[5]!!.value as oe.b_2<*>,
      se.L_2.a,
      se.r0_2.a,
      se.r0_2.a
    )
    return serializers
  }

  override fun serialize(encoder: Encoder, value: ChapterFrameSurrogate) {
    val desc = descriptor
    val compositeEncoder = encoder.c(desc)
    val elementEncoder = compositeEncoder as CompositeEncoder
    elementEncoder.A(desc, 0, value.chapterId)
    elementEncoder.x(1, value.startTimeMs, desc)
    elementEncoder.x(2, value.endTimeMs, desc)
    elementEncoder.y(desc, 3, value.startOffset)
    elementEncoder.y(desc, 4, value.endOffset)
    // Slot 5 is the same serializer childSerializers reports for index 5, so writing and reading
    // agree on the subFrames format.
    @Suppress("UNCHECKED_CAST")
    elementEncoder.z(
      desc,
      5,
      ChapterFrameSurrogate.serializers[5]!!.value as oe.b_2<Array<Id3Frame>>,
      value.subFrames
    )
    elementEncoder.x(6, value.subFrameCount, desc)
    elementEncoder.A(desc, 7, value.id)
    elementEncoder.A(desc, 8, value.type)
    compositeEncoder.b(desc)
  }

  override fun deserialize(decoder: Decoder): ChapterFrameSurrogate {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.c(descriptor)
    val serializers = ChapterFrameSurrogate.serializers
    var subFrames: Array<Id3Frame>? = null
    var seen = 0
    var startTimeMs = 0
    var endTimeMs = 0
    var subFrameCount = 0
    var chapterId: String? = null
    var id: String? = null
    var type: String? = null
    var startOffset = 0L
    var endOffset = 0L
    // Each known index sets bit 1 shl index; reading only indices 0, 1 and 2 leaves seen at 0x7. A
    // repeated index overwrites the earlier value, and an unlisted index throws oe.n_2(index).
    while (true) {
      when (val index = compositeDecoder.m(descriptor)) {
        -1 -> break
        0 -> {
          chapterId = compositeDecoder.d(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          startTimeMs = compositeDecoder.f(descriptor, 1)
          seen = seen or 0x2
        }
        2 -> {
          endTimeMs = compositeDecoder.f(descriptor, 2)
          seen = seen or 0x4
        }
        3 -> {
          startOffset = compositeDecoder.z(descriptor, 3)
          seen = seen or 0x8
        }
        4 -> {
          endOffset = compositeDecoder.z(descriptor, 4)
          seen = seen or 0x10
        }
        5 -> {
          @Suppress("UNCHECKED_CAST")
          val serializerType = serializers[5]!!.value as oe.b_2<Array<Id3Frame>>
          // The earlier subFrames value, null on a first read, is passed as the last argument.
          subFrames = compositeDecoder.g(descriptor, 5, serializerType, subFrames)
          seen = seen or 0x20
        }
        6 -> {
          subFrameCount = compositeDecoder.f(descriptor, 6)
          seen = seen or 0x40
        }
        7 -> {
          id = compositeDecoder.d(descriptor, 7)
          seen = seen or 0x80
        }
        8 -> {
          type = compositeDecoder.d(descriptor, 8)
          seen = seen or 0x100
        }
        else -> throw oe.n_2(index)
      }
    }
    compositeDecoder.b(descriptor)
    // Missing elements are not caught here: seen goes to the constructor, which checks all nine
    // bits before unwrapping.
    return ChapterFrameSurrogate(
      seen, chapterId, startTimeMs, endTimeMs, startOffset, endOffset, subFrames,
      subFrameCount, id, type
    )
  }
}
