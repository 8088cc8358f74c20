/*
 * Converts SourceEvent.AudioChanged to and from a structure with two elements, the previous
 * AudioTrack and the new one. Each track is resolved through a ContextualSerializer with no
 * fallback, so the serializers module in use must provide one for AudioTrack. Both elements must
 * be present in the input, but either may be null, because seen tracks presence only and nulls are
 * written and read as nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.event.SourceEvent.AudioChanged
import com.bitmovin.player.api.media.audio.AudioTrack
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
object AudioChangedSerializer : KSerializer<AudioChanged> {
    /**
     * Neither element is marked optional. Index 0 (sourceAudio) sets bit 1 and index 1
     * (targetAudio) sets bit 2, and both bits are required after decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioChanged", null, 2
    ).apply {
        addElement("sourceAudio", isOptional = false)
        addElement("targetAudio", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): AudioChanged {
        val descriptor = descriptor
        val inputStructure = decoder
            .beginStructure(descriptor)

        var seen: Int = 0
        var sourceAudio: AudioTrack? = null
        var targetAudio: AudioTrack? = null

        var doDecode = true
        while (doDecode) {
            // Decoding stops at -1, the end-of-structure marker; any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    sourceAudio = inputStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = ContextualSerializer(AudioTrack::class, null, emptyArray()),
                        previousValue = sourceAudio
                    )
                    seen = seen or 1
                }
                1 -> {
                    targetAudio = inputStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = ContextualSerializer(AudioTrack::class, null, emptyArray()),
                        previousValue = targetAudio
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure
            .endStructure(descriptor)
        // Mask 3 requires both bits. For example, input holding only sourceAudio leaves seen = 1,
        // and 1 and 3 = 1, so the call throws with targetAudio as the missing field.
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        return AudioChanged(
            sourceAudio = sourceAudio,
            targetAudio = targetAudio
        )
    }

    override fun serialize(encoder: Encoder, value: AudioChanged) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor) as CompositeEncoder
        // Both elements are written unconditionally, nulls included, so anything this encoder
        // produces passes the presence check on decode.
        compositeOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ContextualSerializer(AudioTrack::class, null, emptyArray()),
            value = value.sourceAudio
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = ContextualSerializer(AudioTrack::class, null, emptyArray()),
            value = value.targetAudio
        )
        compositeOutput.endStructure(descriptor)
    }

}
