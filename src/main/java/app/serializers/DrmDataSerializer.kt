/*
 * Encodes and decodes DrmData as a two-element structure, with the raw bytes under data and the
 * DRM type under type, both required. Encoding writes the two elements in index order. Decoding
 * collects them in any order and sets one bit per element. It throws a missing field error unless
 * both bits are set before the object is built.
 */
package app.serializers

import app.drm.data.DrmData
import app.drm.data.DrmType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object DrmDataSerializer : KSerializer<DrmData> {
    /**
     * The serial name is fixed here rather than taken from the DrmData class, and element indices
     * 0 and 1 are shared by deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.drm.DrmData") {
        // ByteArraySerializer treats the bytes as a list, so JSON writes them as an array of
        // numbers.
        element("data", ByteArraySerializer().descriptor)
        element("type", serializer<DrmType>().descriptor)
    }

    override fun deserialize(decoder: Decoder): DrmData {
        var data: ByteArray? = null
        var type: DrmType? = null
        // one bit per element that was read
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        data = decodeSerializableElement(descriptor, 0, ByteArraySerializer(), data)
                        seen = seen or 1
                    }

                    1 -> {
                        type = decodeSerializableElement(descriptor, 1, serializer<DrmType>(), type)
                        seen = seen or 2
                    }

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // Example: input with only data gives seen 1; 1 and 3 is 1, so the error names type as
        // missing. With both present, seen is 3 and the check passes.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The seen check guarantees both non-nullable decode calls ran, so the two non-null
        // assertions hold.
        return DrmData(
            data = data!!,
            type = type!!,
        )
    }

    override fun serialize(encoder: Encoder, value: DrmData) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ByteArraySerializer(), value.data)
            encodeSerializableElement(descriptor, 1, serializer<DrmType>(), value.type)
        }
    }
}
