/*
 * Encodes and decodes ThumbnailSurrogate as a structure with eight elements: start, end, url, text
 * and the optional x, y, w and h. Decoding collects elements in whatever order the format yields
 * and sets one bit of seen per element. It then hands the mask to ThumbnailSurrogate's bitmask
 * constructor, which enforces the required fields and fills defaults. childSerializers,
 * deserialize and serialize all take the Uri serializer from the lazy slot
 * ThumbnailSurrogate.serializers[2]. Encoding leaves out box values equal to -1, so unset values
 * round-trip as absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import android.net.Uri
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ThumbnailSurrogateSerializer : GeneratedSerializer<ThumbnailSurrogate> {
    /**
     * Element order sets the index and seen bit used below, from start at index 0 and bit 1 to h
     * at index 7 and bit 128. The names url, w and h are the encoded keys for uri, width and
     * height.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.json.serializers.ThumbnailSurrogate", this, 8
    ).apply {
        addElement("start", isOptional = false)
        addElement("end", isOptional = false)
        addElement("url", isOptional = false)
        addElement("text", isOptional = false)
        addElement("x", isOptional = true)
        addElement("y", isOptional = true)
        addElement("w", isOptional = true)
        addElement("h", isOptional = true)
    }

    /**
     * Entries follow descriptor order: index 2 is the Uri serializer, and the rest match the
     * primitive element types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Double.serializer(),
            Double.serializer(),
            ThumbnailSurrogate.serializers[2]!!.value, // Uri
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ThumbnailSurrogate {
        val descriptor = descriptor
        val inputStructure = decoder
            .beginStructure(descriptor)

        // Locals start at zero, but zeros never leak for absent box fields, since the constructor
        // swaps in -1 whenever a bit is clear.
        var seen: Int = 0
        var start: Double = 0.0
        var end: Double = 0.0
        var uri: Uri? = null
        var text: String? = null
        var x: Int = 0
        var y: Int = 0
        var width: Int = 0
        var height: Int = 0

        var doDecode = true
        while (doDecode) {
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    start = inputStructure.decodeDoubleElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    end = inputStructure.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    uri = inputStructure.decodeSerializableElement(descriptor, 2, ThumbnailSurrogate.serializers[2]!!.value as KSerializer<Uri>, uri)
                    seen = seen or 4
                }
                3 -> {
                    text = inputStructure.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    x = inputStructure.decodeIntElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    y = inputStructure.decodeIntElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    width = inputStructure.decodeIntElement(descriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    height = inputStructure.decodeIntElement(descriptor, 7)
                    seen = seen or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure
            .endStructure(descriptor)
        // The required-field check happens in the constructor. For example, seen = 0x0B (no url)
        // gives 0x0B and 0xF = 0x0B, not 15, so it throws.
        return ThumbnailSurrogate(
            seen = seen,
            start = start,
            end = end,
            uri = uri,
            text = text,
            x = x,
            y = y,
            width = width,
            height = height
        )
    }

    override fun serialize(encoder: Encoder, value: ThumbnailSurrogate) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor) as CompositeEncoder
        compositeOutput.encodeDoubleElement(descriptor, 0, value.start)
        compositeOutput.encodeDoubleElement(descriptor, 1, value.end)
        compositeOutput.encodeSerializableElement(descriptor, 2, ThumbnailSurrogate.serializers[2]!!.value as KSerializer<Uri>, value.uri)
        compositeOutput.encodeStringElement(descriptor, 3, value.text)
        // A box value of -1 is skipped, so decoding this output leaves its bit clear and the
        // constructor restores -1. Other negative values are written as they are.
        if (value.x != -1) compositeOutput.encodeIntElement(descriptor = descriptor, index = 4, value = value.x)
        if (value.y != -1) compositeOutput.encodeIntElement(descriptor = descriptor, index = 5, value = value.y)
        if (value.width != -1) compositeOutput.encodeIntElement(descriptor = descriptor, index = 6, value = value.width)
        if (value.height != -1) compositeOutput.encodeIntElement(descriptor = descriptor, index = 7, value = value.height)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * ThumbnailSurrogate is not generic, so there are no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

}
