/*
 * Encodes and decodes BitmovinAdDataSurrogate as a four-element structure: a nullable string mime
 * type and three nullable integer bitrates. The descriptor fixes the element names and indices 0
 * to 3. childSerializers, deserialize and serialize all use that same index order, so a new
 * element has to go into all four places at the same index. Decoding records which elements
 * appeared in a bit mask and passes that mask to the surrogate's constructor. Elements absent from
 * the input stay null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import app.ads.BitmovinAdDataSurrogate

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object BitmovinAdDataSurrogateSerializer : GeneratedSerializer<BitmovinAdDataSurrogate> {
    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.BitmovinAdDataSurrogate", this, 4).apply {
            // These names are the keys in encoded output, and their order gives the indices used
            // in the methods below.
            addElement("mimeType", false)
            addElement("bitrate", false)
            addElement("minBitrate", false)
            addElement("maxBitrate", false)
        }

    /**
     * Holds one serializer per descriptor element, at the same index as that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): BitmovinAdDataSurrogate {
        // Bit 0x1 marks mimeType, 0x2 bitrate, 0x4 minBitrate and 0x8 maxBitrate. For example,
        // input holding only mimeType and maxBitrate gives 0x1 or 0x8 = 0x9.
        var seen: Int = 0
        var mimeType: String? = null
        var bitrate: Int? = null
        var minBitrate: Int? = null
        var maxBitrate: Int? = null
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                // decodeElementIndex gives the next element's index in input order, or DECODE_DONE
                // at the end. Any other value throws UnknownFieldException.
                when (val i = this.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current value goes in as the previous one, so a repeated key decodes
                        // again and the last value is kept.
                        mimeType = this.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, mimeType)
                        seen = seen or 0x1
                    }
                    1 -> {
                        bitrate = this.decodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable, bitrate)
                        seen = seen or 0x2
                    }
                    2 -> {
                        minBitrate = this.decodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, minBitrate)
                        seen = seen or 0x4
                    }
                    3 -> {
                        maxBitrate = this.decodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, maxBitrate)
                        seen = seen or 0x8
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Elements that never appeared reach the constructor as null, with their bits clear in
        // seen.
        return BitmovinAdDataSurrogate(seen, mimeType, bitrate, minBitrate, maxBitrate)
    }

    /**
     * Every element is written in index order, nulls included. How a null shows up in the output
     * depends on the format.
     */
    override fun serialize(encoder: Encoder, value: BitmovinAdDataSurrogate) {
        encoder.encodeStructure(descriptor) {
            this.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.mimeType)
            this.encodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable, value.bitrate)
            this.encodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, value.minBitrate)
            this.encodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, value.maxBitrate)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
