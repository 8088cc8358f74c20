/*
 * Converts HttpHeader, a name and value pair of nullable strings, to and from a two-element
 * structure. Both elements are always written, nulls included. Decoding collects them in any order
 * and tracks which ones appeared in a bit mask before building the header.
 * DrmConfigContainerSerializer uses this object for each entry of its headers list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object HttpHeaderSerializer : GeneratedSerializer<HttpHeader> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.json.serializers.HttpHeader") {
        // Both elements are declared non-optional and nullable, which matches serialize writing
        // them unconditionally.
        element("name", String.serializer().nullable.descriptor, isOptional = false)
        element("value", String.serializer().nullable.descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: HttpHeader) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // There is no default check here, so a null name is encoded as an explicit null.
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): HttpHeader {
        var decoding = true
        // Bit 1 marks name and bit 2 marks value; a missing element decodes as null, so input
        // holding only name Accept gives HttpHeader("Accept", null).
        var seen = 0
        var name: String? = null
        var value: String? = null
        val compositeInput = decoder.beginStructure(descriptor)
        while (decoding) {
            val index = compositeInput.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    name = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                    seen = seen or 1
                } else {
                    if (index != 1) {
                        throw UnknownFieldException(index)
                    }
                    value = compositeInput.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value)
                    seen = seen or 2
                }
            } else {
                decoding = false
            }
        }
        compositeInput.endStructure(descriptor)
        return HttpHeader(
            if (seen and 1 == 0) null else name,
            if (seen and 2 == 0) null else value,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One string serializer instance is wrapped as nullable for both element positions, in the
        // descriptor order name, value.
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
