/*
 * Encodes the cast paused event as an empty structure, since the event carries no fields, and
 * decodes by reading that structure back into a new event.
 */
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object CastPausedEventSerializer : KSerializer<PlayerEvent.CastPaused> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPaused")

    override fun deserialize(decoder: Decoder): PlayerEvent.CastPaused {
        decoder.decodeStructure(descriptor) {
            while (true) {
                // With no declared elements, any field in the input reaches the else branch and
                // throws; only the end marker lets the loop exit.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        return PlayerEvent.CastPaused()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastPaused) {
        // The empty block still opens and closes the structure, so a format such as JSON emits an
        // empty object.
        encoder.encodeStructure(descriptor) { }
    }
}
