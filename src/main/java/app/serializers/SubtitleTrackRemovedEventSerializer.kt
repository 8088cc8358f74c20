/*
 * Encodes and decodes the subtitle track removed event as a structure with one required element,
 * subtitle. SubtitleTrack has no serializer fixed at compile time. Each ContextualSerializer
 * instance asks the current encoder's or decoder's serializers module for one, so that module must
 * register it or both directions throw. Decoding loops until the end marker and flags the element
 * when read. It fails with a missing field error if the element never appeared.
 */
package app.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SubtitleTrackRemovedEventSerializer : KSerializer<SourceEvent.SubtitleTrackRemoved> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackRemoved") {
            // The element's descriptor is contextual, so it does not describe SubtitleTrack's
            // fields; those come from whatever serializer the module supplies.
            element("subtitle", ContextualSerializer(SubtitleTrack::class, null, emptyArray()).descriptor)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTrackRemoved {
        var subtitle: SubtitleTrack? = null
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        subtitle = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                            previousValue = subtitle,
                        )
                        // A repeated subtitle key passes the earlier track as previousValue and
                        // leaves seen at 1.
                        seen = 1
                    }

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // The seen check ensures the non-nullable decode ran, so subtitle is set and the non-null
        // assertion holds.
        return SourceEvent.SubtitleTrackRemoved(subtitle = subtitle!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackRemoved) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                value = value.subtitle,
            )
        }
    }
}
