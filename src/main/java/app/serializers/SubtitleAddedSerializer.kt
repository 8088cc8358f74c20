/*
 * Reads and writes a SubtitleAdded event as a one-element structure holding a subtitle track. The
 * track's serializer comes only from the module's contextual registration for SubtitleTrack, so
 * using this serializer without that registration fails. Decoding marks the element as seen, and
 * throws a missing-field error if the structure ends without it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.event.SourceEvent.SubtitleAdded
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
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

object SubtitleAddedSerializer : KSerializer<SubtitleAdded> {
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleAdded", null, 1).also {
            it.addElement("subtitle", false)
        }

    override fun deserialize(decoder: Decoder): SubtitleAdded {
        val desc = descriptor
        val selector = decoder.beginStructure(desc)
        var track: SubtitleTrack? = null
        var reading = true
        var seen = 0

        while (reading) {
            when (val index = selector.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    track = selector.decodeSerializableElement(desc, 0, ContextualSerializer(
                        SubtitleTrack::class, null, arrayOf()), track)
                    // With a single element, plain assignment is enough, since seen is only ever 0
                    // or 1.
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        selector.endStructure(desc)
        // An empty structure such as {} leaves seen at 0 and throws here, before the null
        // assertion below is reached.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, desc)
        }

        return SubtitleAdded(track!!)
    }

    override fun serialize(encoder: Encoder, value: SubtitleAdded) {
        val desc = descriptor

        encoder.encodeStructure(desc) {
            // This uses the same contextual lookup as decoding, so both directions need the module
            // entry.
            encodeSerializableElement(desc, 0, ContextualSerializer(
                SubtitleTrack::class, null, arrayOf()), value.b)
        }
    }
}
