/*
 * Encodes and decodes the player's ad quartile event by hand as a structure with a single element,
 * quartile, using the AdQuartile serializer that the compiler resolves. Encoding writes that one
 * element. Decoding loops over element indices until the decoder reports the end and records
 * whether the quartile was seen. It fails if the quartile was not seen, and otherwise builds the
 * event.
 */
package app.serializers

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object AdQuartileEventSerializer : KSerializer<PlayerEvent.AdQuartile> {
    /**
     * The serial name is the event's full class name, and index 0, the quartile, is the index both
     * directions use.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdQuartile") {
            element("quartile", serializer<AdQuartile>().descriptor)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdQuartile {
        var quartile: AdQuartile? = null
        // Set to 1 once the quartile is read; the check after the loop compares it with the mask
        // 1.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        quartile = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = serializer<AdQuartile>(),
                            previousValue = quartile,
                        )
                        seen = 1
                    }

                    // The end marker leaves the loop; any other index is a field this descriptor
                    // does not declare, so decoding throws.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return PlayerEvent.AdQuartile(quartile = quartile!!)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdQuartile) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = serializer<AdQuartile>(),
                value = value.quartile,
            )
        }
    }
}
