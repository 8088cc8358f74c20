/*
 * Reads and writes a VideoQualityRemoved event as a one-element structure keyed videoQuality. The
 * element's serializer is resolved only through the module's contextual registration for B7.a_2,
 * with no fallback, so both directions fail when none exists. Decoding tracks the element in seen
 * and raises a missing-field error if the structure closes without it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.event.SourceEvent.VideoQualityRemoved
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object VideoQualityRemovedSerializer : KSerializer<VideoQualityRemoved> {
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoQualityRemoved", null, 1).also {
            it.addElement("videoQuality", false)
        }

    override fun deserialize(decoder: Decoder): VideoQualityRemoved {
        val desc = descriptor
        val selector = decoder.beginStructure(desc)
        var quality: B7.a_2? = null
        var reading = true
        var seen = 0

        while (reading) {
            when (val index = selector.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    // A repeated videoQuality key overwrites quality, and the earlier value is
                    // handed to the decoder as the previous value.
                    quality = selector.decodeSerializableElement(desc, 0, ContextualSerializer(
                        B7.a_2::class, null, arrayOf()), quality)
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        selector.endStructure(desc)
        // seen stays 0 only when no videoQuality key appeared, so the assertion below runs only
        // after an assignment.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, desc)
        }

        return VideoQualityRemoved(quality!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: VideoQualityRemoved
    ) {
        val desc = descriptor

        encoder.encodeStructure(desc) {
            // Encoding needs the same contextual registration as decoding and writes a single
            // element at index 0.
            encodeSerializableElement(desc, 0, ContextualSerializer(
                B7.a_2::class, null, arrayOf()), value.b)
        }
    }
}
