/*
 * Converts AdClicked events to and from a one-element structure holding clickThroughUrl. It reads
 * and writes through kotlinx.serialization's composite decoder and encoder. deserialize loops over
 * element indices until the decoder reports done, records each element seen in a bitmask, and
 * checks the mask before building the event. serialize writes the single element every time. The
 * file-level suppressions allow calls to the library's internal descriptor class and its
 * missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.AdClicked
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AdClickedSerializer : KSerializer<AdClicked> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdClicked", null, 1).apply {
        // Marked non-optional, so the key must be present when decoding, although its value may be
        // null.
        addElement("clickThroughUrl", false)
    }

    override fun deserialize(decoder: Decoder): AdClicked {
        var seen1 = 0
        var clickThroughUrl: String? = null

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        clickThroughUrl = decodeNullableSerializableElement(descriptor, i, String.serializer(), clickThroughUrl)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // seen1 and 1 is evaluated before !=. With no clickThroughUrl read, seen1 is 0 and 1 != 0,
        // so this throws. An explicit null value still sets the bit and passes.
        if (1 != seen1 and 1) throwMissingFieldException(seen1, 1, descriptor)

        return AdClicked(clickThroughUrl)
    }

    override fun serialize(encoder: Encoder, value: AdClicked) {
        // Inside the lambda, encoder is the composite encoder returned by beginStructure and
        // shadows the parameter. A null URL is written as an explicit null rather than skipped.
        encoder.beginStructure(descriptor).also { encoder ->
            encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.clickThroughUrl)
            encoder.endStructure(descriptor)
        }
    }
}
