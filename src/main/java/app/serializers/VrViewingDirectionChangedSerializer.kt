/*
 * Treats the VrViewingDirectionChanged player event as an empty structure: it writes no elements
 * and builds a fresh event on read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChanged
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object VrViewingDirectionChangedSerializer : KSerializer<VrViewingDirectionChanged> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChanged")

    override fun serialize(encoder: Encoder, value: VrViewingDirectionChanged) {
        // Opening and closing the structure still emits an empty object in formats such as JSON.
        encoder.encodeStructure(descriptor) { /* Should be no-op */ }
    }

    override fun deserialize(decoder: Decoder): VrViewingDirectionChanged = decoder.decodeStructure(descriptor) {
        // A single index check is enough: DECODE_DONE yields the event, while any element in the
        // input raises UnknownFieldException.
        when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> VrViewingDirectionChanged()
            else -> throw UnknownFieldException(index)
        }
    }
}
