/*
 * Converts SubtitleTrackAdded events to and from a single required element carrying a
 * SubtitleTrack, whose serializer comes from the active module's contextual registrations.
 * deserialize loops until DECODE_DONE, decodes index 0 into a local, sets bit 0x1 and throws on
 * any other index. After endStructure it requires that bit before constructing the event.
 * serialize writes element 0 from the event's track property, so the two directions meet only
 * through that element index and the constructor argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.event.SourceEvent.SubtitleTrackAdded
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
 * Writes SubtitleTrackAdded as one required element keyed "subtitle", even though encoding
 * reads the property track.
 */
object SubtitleTrackAddedSerializer : KSerializer<SubtitleTrackAdded> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackAdded", null, 1).apply {
        addElement("subtitle", false)
    }

    override fun deserialize(decoder: Decoder): SubtitleTrackAdded {
        var seen1 = 0
        var subtitle: com.bitmovin.player.api.media.subtitle.SubtitleTrack? = null

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        // A module without a SubtitleTrack registration makes this throw, since no
                        // fallback serializer is supplied. A repeated key replaces the earlier
                        // value.
                        subtitle = decodeSerializableElement(descriptor, i, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), subtitle)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // With nothing read, seen1 is 0 and 1 != 0 throws, which keeps subtitle!! below from
        // failing.
        if (1 != seen1 and 1) throwMissingFieldException(seen1, 1, descriptor)

        return SubtitleTrackAdded(subtitle!!)
    }

    override fun serialize(encoder: Encoder, value: SubtitleTrackAdded) {
        // Inside the lambda, encoder is the composite encoder from beginStructure and shadows the
        // parameter.
        encoder.beginStructure(descriptor).also { encoder ->
            encoder.encodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.track)
            encoder.endStructure(descriptor)
        }
    }
}
