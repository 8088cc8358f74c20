/*
 * Encodes and decodes the paused event as a structure with one required Double element, time.
 * Decoding reads the element with the primitive double call and records that it was seen. It
 * throws a missing field error if the input lacked the element.
 */
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PausedEventSerializer : KSerializer<PlayerEvent.Paused> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Paused") {
            element<Double>("time")
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.Paused {
        // The starting value 0.0 is only a starting point; the seen check below means it is never
        // returned when time is absent.
        var time = 0.0
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        time = decodeDoubleElement(descriptor, 0)
                        // Reading time twice still leaves seen at 1, and the later value replaces
                        // the earlier one.
                        seen = 1
                    }

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return PlayerEvent.Paused(time = time)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Paused) {
        encoder.encodeStructure(descriptor) {
            // Time is written unconditionally, with no default check, so output from here carries
            // the key that deserialize requires.
            encodeDoubleElement(descriptor, 0, value.time)
        }
    }
}
