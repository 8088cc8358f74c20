/*
 * Maps DrmDataParsed events to a single-element structure whose data value goes to the DrmData
 * serializer registered contextually in the active module. deserialize collects element 0 in a
 * loop until DECODE_DONE and flags it in seen1. After endStructure it requires that flag before
 * calling the constructor. serialize writes that element from value.data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import app.drm.data.DrmData
import com.bitmovin.player.api.event.SourceEvent.DrmDataParsed
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes DrmDataParsed as one required element "data", under a serial name that differs from
 * the Kotlin class name.
 */
object DrmDataParsedSerializer : KSerializer<DrmDataParsed> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DrmDataParsed", null, 1).apply {
        addElement("data", false)
    }

    @Suppress("LongMethod")
    override fun deserialize(decoder: Decoder): DrmDataParsed {
        var seen1 = 0
        var data: DrmData? = null

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        // With no fallback given, decoding fails unless the module registers
                        // DrmData. A repeated key overwrites data with the later result.
                        data = decodeSerializableElement(descriptor, i, ContextualSerializer(DrmData::class, null, emptyArray()), data)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            // endStructure runs before the presence check, so the structure is fully consumed even
            // when the check then throws.
            endStructure(descriptor)
        }

        // seen1 and 1 is evaluated before !=. seen1 = 0 gives 1 != 0 and throws, which is why
        // data!! below can't see null.
        if (1 != seen1 and 1) throwMissingFieldException(seen1, 1, descriptor)

        return DrmDataParsed(
            data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: DrmDataParsed) {
        encoder.beginStructure(descriptor).also { encoder ->
            encoder.encodeSerializableElement(descriptor, 0, ContextualSerializer(DrmData::class, null, emptyArray()), value.data)
            encoder.endStructure(descriptor)
        }
    }
}
