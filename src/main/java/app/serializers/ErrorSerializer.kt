/*
 * Converts player Error events to and from a two-element structure: the code, written through
 * ErrorDetailsSerializer, and the message as a plain string. deserialize records element 0 as bit
 * 0x1 and element 1 as bit 0x2 while looping until DECODE_DONE, then demands both bits before
 * constructing Error. serialize writes both elements in index order. Only code and message are
 * carried, and the decoded event always receives null as its third constructor argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent.Error
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ErrorSerializer : KSerializer<Error> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.event.PlayerEvent.Error",
        elementsCount = 2,
    ).apply {
        addElement("code", false)
        addElement("message", false)
    }

    override fun deserialize(decoder: Decoder): Error {
        var seen1 = 0
        var code: PlayerErrorCode? = null
        var message: String? = null

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        code = decodeSerializableElement(descriptor, i, ErrorDetailsSerializer, code)
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        message = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // Both bits are needed. With only code read, seen1 is 1, 1 and 3 is 1, and 3 != 1 makes
        // this throw with message reported missing.
        if (3 != seen1 and 3) throwMissingFieldException(seen1, 3, descriptor)

        return Error(code!!, message!!, null)
    }

    override fun serialize(encoder: Encoder, value: Error) {
        encoder.beginStructure(descriptor).apply {
            // apply makes the composite encoder the receiver here, so these calls go to it
            // directly, in the same index order the descriptor declares.
            encodeSerializableElement(descriptor, 0, ErrorDetailsSerializer, value.code)
            encodeStringElement(descriptor, 1, value.message)
            endStructure(descriptor)
        }
    }
}
