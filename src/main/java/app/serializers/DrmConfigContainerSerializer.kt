/*
 * Converts DrmConfigContainer to and from a two-element structure: an optional LA_URL string taken
 * from licenseUrl, and an optional headers list whose entries go through HttpHeaderSerializer.
 * Serialization opens a structure, writes each present element, then closes it. Deserialization
 * loops over the element indexes the decoder reports, records each one in a bit mask, and builds
 * the container from whatever was read, with null for anything absent. childSerializers reports
 * the same two nullable serializers that the encode and decode paths use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("unused")
@OptIn(InternalSerializationApi::class)
object DrmConfigContainerSerializer : GeneratedSerializer<DrmConfigContainer> {
    /**
     * The serial name LA_URL differs from the property licenseUrl that it carries, so input must
     * use LA_URL.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.json.serializers.DrmConfigContainer") {
        element("LA_URL", String.serializer().nullable.descriptor, isOptional = true)
        element("headers", ListSerializer(HttpHeaderSerializer).nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: DrmConfigContainer) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // A null license URL is left out unless the encoder asks for defaults to be written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.licenseUrl != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.licenseUrl)
        }
        // Headers are only written when present, regardless of the encoder's default handling
        if (value.headers != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, ListSerializer(HttpHeaderSerializer), value.headers)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DrmConfigContainer {
        var decoding = true
        // Bit 1 marks LA_URL and bit 2 marks headers; for example, input with only headers leaves
        // seen at 2, so licenseUrl becomes null.
        var seen = 0
        var licenseUrl: String? = null
        var headers: List<HttpHeader>? = null
        val compositeInput = decoder.beginStructure(descriptor)
        while (decoding) {
            val index = compositeInput.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    licenseUrl = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), licenseUrl)
                    seen = seen or 1
                } else {
                    if (index != 1) {
                        throw UnknownFieldException(index)
                    }
                    headers = compositeInput.decodeNullableSerializableElement(descriptor, 1, ListSerializer(HttpHeaderSerializer), headers)
                    seen = seen or 2
                }
            } else {
                decoding = false
            }
        }
        // endStructure must follow the loop so the decoder can finish the object before the
        // container is built.
        compositeInput.endStructure(descriptor)
        return DrmConfigContainer(
            if (seen and 1 == 0) null else licenseUrl,
            if (seen and 2 == 0) null else headers,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, ListSerializer(HttpHeaderSerializer).nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
