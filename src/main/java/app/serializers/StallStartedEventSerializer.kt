/*
 * Encodes a StallStarted event as an empty structure and decodes an empty structure into one. The
 * descriptor has no elements, so the decode loop accepts only DECODE_DONE. Any other index the
 * decoder reports throws UnknownFieldException. serialize opens and closes the structure without
 * writing anything, which keeps both directions in step with the zero-element descriptor.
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
import com.bitmovin.player.api.event.PlayerEvent.StallStarted

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object StallStartedEventSerializer : KSerializer<StallStarted> {
    /**
     * The count 0 matches the absence of addElement calls. A new field would need an element here
     * and matching cases in both methods.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.StallStarted", null, 0)

    override fun deserialize(decoder: Decoder): StallStarted {
        decoder.decodeStructure(descriptor) {
            // The loop exits through break on DECODE_DONE or through the exception.
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // Every decoded value is a StallStarted built with no arguments, and nothing is read from
        // the input.
        return StallStarted()
    }

    override fun serialize(encoder: Encoder, value: StallStarted) {
        encoder.encodeStructure(descriptor) { /* There are no fields to serialize */ }
    }
}
