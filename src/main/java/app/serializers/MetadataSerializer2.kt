/*
 * Encodes player Metadata events as two required elements: the metadata payload, resolved through
 * a contextually registered MetadataType serializer, and its type as a string. deserialize loops
 * over indices until DECODE_DONE, setting 0x1 for the payload and 0x2 for the type, and rejects
 * any other index. After endStructure it requires both bits before building the event. serialize
 * writes both elements every time, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.Metadata
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import metadata.MetadataType

object MetadataSerializer2 : KSerializer<Metadata> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Metadata",
        null,
        2,
    ).apply {
        addElement("metadata", false)
        addElement("type", false)
    }

    override fun deserialize(decoder: Decoder): Metadata {
        var seen1 = 0
        var metadata: MetadataType? = null
        var type: String? = null

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        // No fallback serializer is given, so decoding throws unless the module
                        // registers MetadataType. A repeated key overwrites the stored payload.
                        metadata = decodeSerializableElement(descriptor, i, ContextualSerializer(MetadataType::class, null, emptyArray()), metadata)
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        type = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // Example: input with only type gives seen1 = 2; 2 and 3 is 2 and 3 != 2, so this throws
        // naming metadata as missing. Passing this check guarantees that both !! below hold.
        if (3 != seen1 and 3) throwMissingFieldException(seen1, 3, descriptor)

        return Metadata(metadata!!, type!!)
    }

    override fun serialize(encoder: Encoder, value: Metadata) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(MetadataType::class, null, emptyArray()), value.metadata)
            // type is written independently of the payload; nothing here checks that it matches
            // the MetadataType instance.
            encodeStringElement(descriptor, 1, value.type)
            endStructure(descriptor)
        }
    }
}
