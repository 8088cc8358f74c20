/*
 * Encodes and decodes MetadataSurrogate as two required elements: entries, a list of maps from
 * strings to MetadataValueSurrogate, and startTime, a double. The entries serializer comes from
 * element 0 of MetadataSurrogate.serializers and is used by childSerializers, deserialize and
 * serialize alike, cast to the type each call needs. deserialize fills the two locals in any
 * order, tracks them in a bit mask and passes that mask to the constructor along with the values.
 * serialize writes entries, then startTime.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MetadataSurrogateSerializer : GeneratedSerializer<MetadataSurrogate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.MetadataSurrogate", this, 2)
            .also {
            it.addElement("entries", false)
            it.addElement("startTime", false)
        }

    /**
     * The index order must match the addElement calls: entries at 0 and startTime at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(MetadataSurrogate.serializers[0]!!.value as KSerializer<*>, Double.serializer())

    override fun deserialize(decoder: Decoder): MetadataSurrogate {

        var entries: List<Map<String, MetadataValueSurrogate>>? = null
        // 0.0 never reaches the result on its own, since input without startTime fails the mask
        // check.
        var startTime = 0.0
        // one bit per element that has been read
        var seen = 0
        val dec = decoder.beginStructure(descriptor)
        val serializers = MetadataSurrogate.serializers

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    entries = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0]!!.value as KSerializer<List<Map<String, MetadataValueSurrogate>>?>,
                        entries
                    )
                    seen = seen or 1
                }

                1 -> {
                    startTime = dec.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }

                else -> {
                    throw UnknownFieldException(i)
                }
            }
        }


        dec.endStructure(descriptor)

        // both elements are required
        if ((seen and 3) != 3) {
            // Example: input holding only startTime gives seen = 2. 2 and 3 is 2, not 3, so this
            // throws and names entries.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The constructor's entries!! cannot throw, because bit 1 is set only after the list has been decoded.
        return MetadataSurrogate(
            seen, entries,
            startTime
        )
    }


    override fun serialize(
        encoder: Encoder,
        value: MetadataSurrogate
    ) {
        // dec holds the composite encoder. Both elements are always written, so the output always
        // passes the required check on decoding.
        val dec = encoder.beginStructure(descriptor)
        dec.encodeSerializableElement(
            descriptor,
            0,
            MetadataSurrogate.serializers[0]!!.value as KSerializer<Any?>,
            value.entries
        )
        dec.encodeDoubleElement(descriptor, 1, value.startTime)
        dec.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf()
}
