/*
 * Serializes SourceOptionsContainer as three optional nullable elements: persistentPoster,
 * startOffset and startOffsetTimelineReference. The last one goes through
 * TimelineReferencePointSerializer. Encoding writes an element only when its property is non-null.
 * Decoding keeps no bitmask, so a missing element and an explicit null both end up as null. The
 * decoded values are then assigned onto a newly created container.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SourceOptionsContainerSerializer : GeneratedSerializer<SourceOptionsContainer> {

  /**
   * this is attached as the generated serializer so that element descriptors come from
   * childSerializers, whose order matches the element indices.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.SourceOptionsContainer", this, 3).apply {
      addElement("persistentPoster", true)
      addElement("startOffset", true)
      addElement("startOffsetTimelineReference", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Boolean.serializer().nullable,
    Double.serializer().nullable,
    TimelineReferencePointSerializer.nullable,
  )

  override fun serialize(encoder: Encoder, value: SourceOptionsContainer) {
    val output = encoder.beginStructure(descriptor)

    // shouldEncodeElementDefault is not consulted, so a null property is never written, even when
    // the format encodes defaults.
    value.persistentPoster?.let {
      output.encodeNullableSerializableElement(
        descriptor,
        0,
        Boolean.serializer(),
        it,
      )
    }

    value.startOffset?.let {
      output.encodeNullableSerializableElement(
        descriptor,
        1,
        Double.serializer(),
        it,
      )
    }

    value.startOffsetTimelineReference?.let {
      output.encodeNullableSerializableElement(
        descriptor,
        2,
        TimelineReferencePointSerializer,
        it,
      )
    }

    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SourceOptionsContainer {
    val input = decoder.beginStructure(descriptor)

    var persistentPoster: Boolean? = null
    var startOffset: Double? = null
    var startOffsetTimelineReference: TimelineReferencePoint? = null

    // Elements may arrive in any order. If an index repeats, the assignment keeps the value from
    // its last occurrence.
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> persistentPoster =
          input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), persistentPoster)
        1 -> startOffset = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), startOffset)
        2 -> startOffsetTimelineReference = input.decodeNullableSerializableElement(
          descriptor,
          index,
          TimelineReferencePointSerializer,
          startOffsetTimelineReference,
        )
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // All three setters run, so any default that SourceOptionsContainer() sets is replaced by the
    // decoded value or by null. Example: input with only startOffset 5.0 yields persistentPoster
    // null, startOffset 5.0 and reference null.
    return SourceOptionsContainer().apply {
      this.persistentPoster = persistentPoster
      this.startOffset = startOffset
      this.startOffsetTimelineReference = startOffsetTimelineReference
    }
  }
}
