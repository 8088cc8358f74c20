/*
 * Encodes and decodes AudioTrackSurrogate as a six-element structure: url, label, id, default,
 * lang and roles. The descriptor is created with this serializer attached, and childSerializers
 * lists each element's serializer in index order, taking the roles serializer from
 * AudioTrackSurrogate.childSerializers(). deserialize fills locals in whatever order the decoder
 * reports indices, sets one bit per element and requires all six. serialize writes all six in
 * index order, so output it produces always passes that check.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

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
import kotlinx.serialization.internal.throwMissingFieldException

internal object AudioTrackSurrogateSerializer : GeneratedSerializer<AudioTrackSurrogate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.AudioTrackSurrogate", this, 6)
            .also {
                it.addElement("url", false)
                it.addElement("label", false)
                it.addElement("id", false)
                // The serial name is "default" while the property is isDefault. Both directions
                // address it by index 3, not by name.
                it.addElement("default", false)
                it.addElement("lang", false)
                it.addElement("roles", false)
            }

    /**
     * The order must match the addElement calls: nullable strings at 0, 1 and 4, a plain string
     * for id at 2, a boolean at 3 and roles at 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            AudioTrackSurrogate.childSerializers()[5].value
        )

    override fun deserialize(decoder: Decoder): AudioTrackSurrogate {

        var url: String? = null
        var label: String? = null
        var id: String? = null
        var isDefault: Boolean = false
        var lang: String? = null
        var roles: List<String>? = null
        // one bit per element that has been read
        var seen = 0

        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once before the loop and used only for the roles element.
        val serializers = AudioTrackSurrogate.childSerializers()

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    url = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
                    seen = seen or 1
                }

                1 -> {
                    label =
                        dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                    seen = seen or 2
                }

                2 -> {
                    // id is decoded as a non-null string, so once bit 4 is set, the id!! below
                    // cannot throw.
                    id = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    isDefault = dec.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    lang =
                        dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), lang)
                    seen = seen or 0x10
                }

                5 -> {
                    roles = dec.decodeSerializableElement(
                        descriptor,
                        5,
                        serializers[5].value as KSerializer<List<String>?>,
                        roles
                    )
                    seen = seen or 0x20
                }

                else -> {
                    throw UnknownFieldException(i)
                }
            }
        }

        dec.endStructure(descriptor)

        // every element is required
        if ((seen and 0x3f) != 0x3f) {
            // Example: a track with every element except roles gives seen = 0x1f. 0x1f and 0x3f is
            // 0x1f, not 0x3f, so this throws. An absent url, label or lang counts as missing too,
            // so a null one must still be written.
            throwMissingFieldException(seen, 0x3f, descriptor)
        }

        return AudioTrackSurrogate(
            url,
            label,
            id!!,
            isDefault,
            lang,
            roles!!
        )

    }


    override fun serialize(
        encoder: Encoder,
        value: AudioTrackSurrogate
    ) {
        // dec here holds the composite encoder. Elements go out in index order 0 to 5, and none is
        // skipped as a default.
        val dec = encoder.beginStructure(descriptor)
        dec.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.url)
        dec.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
        dec.encodeStringElement(descriptor, 2, value.id)
        dec.encodeBooleanElement(descriptor, 3, value.isDefault)
        dec.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.lang)
        dec.encodeSerializableElement(
            descriptor,
            5,
            AudioTrackSurrogate.childSerializers()[5].value as KSerializer<Any?>,
            value.roles
        )
        dec.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf()
}
