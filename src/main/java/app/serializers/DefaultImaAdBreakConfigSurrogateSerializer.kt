/*
 * Reads and writes the IMA ad-break configuration surrogate as a six-element structure. Its
 * descriptor is built with this object, so element types come from childSerializers, whose entries
 * must stay in the same order as the addElement calls and the indices used for encoding and
 * decoding. Elements 0 and 4 are nullable doubles handled by the built-in Double serializer. The
 * ad-tag array at index 2 and the single tag at index 5 use lazy serializers stored on the
 * surrogate's companion. Decoding reads elements in any order and passes a mask of the ones seen
 * to the surrogate's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.serializers

import app.ads.AdTag
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DefaultImaAdBreakConfigSurrogateSerializer : kotlinx.serialization.internal.GeneratedSerializer<DefaultImaAdBreakConfigSurrogate> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultImaAdBreakConfigSurrogate", this, 6).apply {
        addElement("replaceContentDuration", false)
        addElement("id", false)
        addElement("fallbackTags", false)
        addElement("position", false)
        addElement("skippableAfter", false)
        addElement("tag", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Index order is 0 replaceContentDuration, 1 id, 2 fallbackTags, 3 position, 4 skippableAfter
     * and 5 tag. The nullable wrappers at 0 and 4 let those elements carry an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer().nullable,
        String.serializer(),
        DefaultImaAdBreakConfigSurrogate.childSerializers[2].value,
        String.serializer(),
        Double.serializer().nullable,
        DefaultImaAdBreakConfigSurrogate.childSerializers[5].value
    )

    override fun deserialize(decoder: Decoder): DefaultImaAdBreakConfigSurrogate {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each element sets its own bit, from 1 for index 0 up to 32 for index 5. Input holding
        // only id and position yields 2 plus 8, that is 10, and all six elements give 63.
        var argumentMask = 0
        var replaceContentDuration: Double? = null
        var id: String? = null
        var fallbackTags: Array<AdTag>? = null
        var position: String? = null
        var skippableAfter: Double? = null
        var tag: AdTag? = null

        var index: Int
        val localVals: Array<Lazy<KSerializer<*>>> = DefaultImaAdBreakConfigSurrogate.childSerializers

        loop@ while (true) {
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                -1 -> break@loop
                0 -> {
                    // This element is decoded as nullable, so an explicit null still sets the bit
                    // and leaves the value null. The same holds for skippableAfter.
                    replaceContentDuration = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), replaceContentDuration)
                    argumentMask = argumentMask or 1
                }

                1 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 1)
                    argumentMask = argumentMask or 2
                }

                2 -> {
                    // The unchecked cast on the companion's lazy entry is what lets the typed
                    // array be decoded. Index 5 uses the same pattern for the single tag.
                    fallbackTags = compositeDecoder.decodeSerializableElement(descriptor, 2, localVals[2].value as KSerializer<Array<AdTag>>, fallbackTags)
                    argumentMask = argumentMask or 4
                }

                3 -> {
                    position = compositeDecoder.decodeStringElement(descriptor, 3)
                    argumentMask = argumentMask or 8
                }

                4 -> {
                    skippableAfter = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Double.serializer(), skippableAfter)
                    argumentMask = argumentMask or 16
                }

                5 -> {
                    tag = compositeDecoder.decodeSerializableElement(descriptor, 5, localVals[5].value as KSerializer<AdTag>, tag)
                    argumentMask = argumentMask or 32
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before construction. No element is checked for presence here, so
        // absent elements reach the constructor as null with their mask bit clear.
        compositeDecoder.endStructure(descriptor)
        return DefaultImaAdBreakConfigSurrogate(argumentMask, replaceContentDuration, id, fallbackTags, position, skippableAfter, tag)
    }

    override fun serialize(encoder: Encoder, value: DefaultImaAdBreakConfigSurrogate) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.replaceContentDuration)
        compositeEncoder.encodeStringElement(descriptor, 1, value.id)
        // The same companion array that deserialize uses supplies the serializers for elements 2
        // and 5.
        val localVals: Array<Lazy<KSerializer<*>>> = DefaultImaAdBreakConfigSurrogate.childSerializers
        compositeEncoder.encodeSerializableElement(
            descriptor,
            2,
            localVals[2].value as KSerializer<Array<AdTag>>,
            value.fallbackTags
        )
        compositeEncoder.encodeStringElement(descriptor, 3, value.position)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.skippableAfter)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            5,
            localVals[5].value as KSerializer<AdTag>,
            value.tag
        )
        compositeEncoder.endStructure(descriptor)
    }
}
