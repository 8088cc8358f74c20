/*
 * Encodes a SourceEvent.Error as a structure with two required elements: a code written through
 * SourceErrorCodeSerializer and a string message. It also decodes that structure back. Decoding
 * records seen elements in a bit mask and throws a missing-field exception unless both appeared.
 * It then builds the event with null as its third constructor argument. That third value is never
 * written, so after a round trip it is always null.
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
import kotlinx.serialization.internal.throwMissingFieldException
import com.bitmovin.player.api.event.SourceEvent.Error
import com.bitmovin.player.api.deficiency.SourceErrorCode

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SourceErrorEventSerializer : KSerializer<Error> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Error", null, 2).apply {
            addElement("code", false)
            addElement("message", false)
        }

    override fun deserialize(decoder: Decoder): Error {
        var seen: Int = 0
        var code: SourceErrorCode? = null
        var message: String? = null
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                when (val i = this.decodeElementIndex(descriptor)) {
                    0 -> {
                        // serialize uses the same SourceErrorCodeSerializer. A repeated code key
                        // decodes again, with the current value passed as the previous one.
                        code = this.decodeSerializableElement(descriptor, 0, SourceErrorCodeSerializer, code)
                        seen = seen or 0x1
                    }
                    1 -> {
                        // A repeated message key overwrites the earlier value.
                        message = this.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // Example: input with only message gives seen 0x2, and 0x2 and 0x3 is 0x2, so code is
        // reported missing.
        if (seen and 0x3 != 0x3){
            throwMissingFieldException(seen, 0x3, descriptor)
        }

        // Both !! hold because the mask check passed.
        return Error(code!!, message!!, null)
    }

    /**
     * Only code and message are written. The event's other data does not appear in the output.
     */
    override fun serialize(encoder: Encoder, value: Error) {
        encoder.encodeStructure(descriptor) {
            this.encodeSerializableElement(descriptor, 0, SourceErrorCodeSerializer, value.code)
            this.encodeStringElement(descriptor, 1, value.message)
        }
    }
}
