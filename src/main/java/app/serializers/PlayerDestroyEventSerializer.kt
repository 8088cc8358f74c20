/*
 * Turns a PlayerEvent.Destroy into an empty structure and back. With zero descriptor elements,
 * decoding only waits for DECODE_DONE and treats any element index as unknown, throwing
 * UnknownFieldException. serialize opens and closes the structure without writing, so both
 * directions agree with the empty descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import com.bitmovin.player.api.event.PlayerEvent.Destroy

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PlayerDestroyEventSerializer : KSerializer<Destroy> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Destroy", null, 0)

    override fun deserialize(decoder: Decoder): Destroy {
        decoder.decodeStructure(descriptor) {
            // The loop exits through break on DECODE_DONE, or through the exception on any
            // reported index.
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // Each decode returns a new Destroy built with no arguments.
        return Destroy()
    }

    override fun serialize(encoder: Encoder, value: Destroy) {
        encoder.encodeStructure(descriptor) { /* There are no fields to serialize */ }
    }
}
