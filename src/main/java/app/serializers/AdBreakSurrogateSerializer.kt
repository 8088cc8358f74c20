/*
 * Reads and writes AdBreakSurrogate as a four-element structure: id, scheduleTime, ads and
 * replaceContentDuration. It uses the serialization library's internal API, which the file-level
 * suppressions allow. The descriptor fixes the element names and indexes 0 to 3, and
 * childSerializers, deserialize and serialize must all use those same indexes. Decoding records
 * each element it meets in a bit mask and passes that mask to the AdBreakSurrogate constructor.
 * The ads element always takes its serializer from AdBreakSurrogate.fieldSerializers[2].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AdBreakSurrogateSerializer : GeneratedSerializer<AdBreakSurrogate> {
    /**
     * Element names and order set the wire keys and the indexes 0 to 3 used below. None of them is
     * marked optional, and passing this object links the descriptor to childSerializers.
     */
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.AdBreakSurrogate", this, 4).also {
            it.addElement("id", false)
            it.addElement("scheduleTime", false)
            it.addElement("ads", false)
            it.addElement("replaceContentDuration", false)
        }

    /**
     * Must return one serializer per descriptor index, in the same order. Element 3 is a nullable
     * Double, so an explicit null is accepted for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fieldSerializers = AdBreakSurrogate.fieldSerializers
        return arrayOf(
            String.serializer(),
            Double.serializer(),
            fieldSerializers[2].value,
            Double.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): AdBreakSurrogate {
        val desc = descriptor

        val s = decoder.beginStructure(desc)
        val fieldSerializers = AdBreakSurrogate.fieldSerializers

        // Bit mask of the elements met: id sets 1, scheduleTime 2, ads 4 and
        // replaceContentDuration 8. For example, input holding only id and ads ends with seen = 5.
        var seen = 0
        var id: String? = null
        var ads: List<Any?>? = null
        var replaceContentDuration: Double? = null
        // A primitive Double needs a starting value, so 0.0 has no meaning unless bit 2 is set.
        var scheduleTime = 0.0
        var reading = true

        while (reading) {
            when (val index = s.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    id = s.decodeStringElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    scheduleTime = s.decodeDoubleElement(desc, 1)
                    seen = seen or 2
                }

                2 -> {
                    ads = s.decodeSerializableElement(desc, 2,
                        fieldSerializers[2].value as KSerializer<List<Any?>>, ads)
                    seen = seen or 4
                }

                3 -> {
                    replaceContentDuration = s.decodeNullableSerializableElement(desc, 3,
                        Double.serializer(), replaceContentDuration)
                    // An explicit null still sets bit 8, so a null value can be told apart from an
                    // absent key.
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after the loop and before the object is built, so the decoder closes the
        // structure it opened.
        s.endStructure(desc)
        // Missing fields are checked by the constructor taking the seen-fields mask.
        return AdBreakSurrogate(seen, id, scheduleTime, ads,
            replaceContentDuration)
    }

    override fun serialize(encoder: Encoder, value: AdBreakSurrogate) {
        val desc = descriptor

        encoder.encodeStructure(desc) {
            encodeStringElement(desc, 0, value.id)
            encodeDoubleElement(desc, 1, value.scheduleTime)
            encodeSerializableElement(desc, 2,
                AdBreakSurrogate.fieldSerializers[2].value as KSerializer<List<Any?>>,
                value.ads)
            encodeNullableSerializableElement(desc, 3,
                Double.serializer(), value.replaceContentDuration)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
