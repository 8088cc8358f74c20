/*
 * Treats the Muted player event as an empty structure: nothing is written inside it, and reading
 * accepts only a structure with no elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.Muted
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object MutedSerializer : KSerializer<Muted> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Muted")

    override fun serialize(encoder: Encoder, value: Muted) {
        // The structure is still opened and closed, so a format such as JSON writes an empty
        // object.
        encoder.encodeStructure(descriptor) { /* Should be no-op */ }
    }

    override fun deserialize(decoder: Decoder): Muted = decoder.decodeStructure(descriptor) {
        // Only one index is read: DECODE_DONE gives a fresh Muted, and any element in the input
        // raises UnknownFieldException instead of being skipped.
        when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> Muted()
            else -> throw UnknownFieldException(index)
        }
    }
}
