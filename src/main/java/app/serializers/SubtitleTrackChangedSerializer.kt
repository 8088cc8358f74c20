@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.event.SourceEvent.SubtitleTrackChanged
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SubtitleTrackChangedSerializer : KSerializer<SubtitleTrackChanged> {
    /**
     * Both elements are required keys but may hold null; an absent key fails, an explicit null
     * does not.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.SubtitleTrackChanged", null, 2
    ).apply {
        addElement("sourceSubtitle", isOptional = false)
        addElement("targetSubtitle", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SubtitleTrackChanged {
        val descriptor = descriptor
        val inputStructure = decoder
            .beginStructure(descriptor)

        var seen: Int = 0
        var sourceSubtitle: SubtitleTrack? = null
        var targetSubtitle: SubtitleTrack? = null

        var doDecode = true
        while (doDecode) {
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    // No fallback is given, so SubtitleTrack must be registered as contextual in
                    // the serializers module or this fails at runtime.
                    sourceSubtitle = inputStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                        previousValue = sourceSubtitle
                    )
                    seen = seen or 1
                }
                1 -> {
                    targetSubtitle = inputStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                        previousValue = targetSubtitle
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure
            .endStructure(descriptor)
        // Mask 3 covers both elements. Example: only targetSubtitle present gives seen = 2, so
        // this throws.
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        return SubtitleTrackChanged(
            sourceSubtitle = sourceSubtitle,
            targetSubtitle = targetSubtitle
        )
    }

    override fun serialize(encoder: Encoder, value: SubtitleTrackChanged) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor) as CompositeEncoder
        // Null values are still written, so both keys are present on the next decode.
        compositeOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
            value = value.sourceSubtitle
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
            value = value.targetSubtitle
        )
        compositeOutput.endStructure(descriptor)
    }

}
