/*
 * Encodes and decodes the cast waiting-for-device event as a structure with one required element,
 * castPayload. The payload's serializer is not fixed at compile time: the ContextualSerializer
 * looks CastPayload up in the encoder's or decoder's serializers module, so that module must
 * register one. Decoding reads elements until the end marker and tracks whether the payload
 * arrived. If it did not, decoding throws a missing field error.
 */
package app.serializers

import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CastWaitingForDeviceEventSerializer : KSerializer<PlayerEvent.CastWaitingForDevice> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice") {
            element("castPayload", ContextualSerializer(CastPayload::class, null, emptyArray()).descriptor)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastWaitingForDevice {
        var castPayload: CastPayload? = null
        // Becomes 1 once castPayload is read and is compared with the mask 1 after the loop.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        castPayload = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ContextualSerializer(CastPayload::class, null, emptyArray()),
                            previousValue = castPayload,
                        )
                        seen = 1
                    }

                    // The end marker leaves the loop; any other index is a field this descriptor
                    // does not declare and throws.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // The non-nullable decode call and the seen check together ensure castPayload is set here,
        // which the non-null assertion relies on.
        return PlayerEvent.CastWaitingForDevice(castPayload = castPayload!!)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastWaitingForDevice) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ContextualSerializer(CastPayload::class, null, emptyArray()),
                value = value.castPayload,
            )
        }
    }
}
