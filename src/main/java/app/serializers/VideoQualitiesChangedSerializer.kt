/*
 * Converts the SourceEvent VideoQualitiesChanged event to and from a structure with two required
 * lists, oldVideoQualities and newVideoQualities. Both lists use one shared list serializer whose
 * items are resolved contextually, so the format's serializers module must supply a VideoQuality
 * serializer. deserialize records each list it reads in a bit mask and throws if either is absent.
 * serialize writes the old list, then the new one.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.event.SourceEvent.VideoQualitiesChanged
import app.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object VideoQualitiesChangedSerializer : KSerializer<VideoQualitiesChanged> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.VideoQualitiesChanged",
        null,
        2
    ).also {
        it.addElement("oldVideoQualities", false)
        it.addElement("newVideoQualities", false)
    }

    /**
     * ContextualSerializer has no fallback here, so without a registered VideoQuality serializer,
     * reading or writing an item fails.
     */
    private val serializer = ListSerializer(ContextualSerializer(VideoQuality::class))

    override fun deserialize(decoder: Decoder): VideoQualitiesChanged {
        val dec = decoder.beginStructure(descriptor)
        var oldQualities: List<VideoQuality>? = null
        var newQualities: List<VideoQuality>? = null
        // one bit per element that has been read
        var seen = 0

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    oldQualities = dec.decodeSerializableElement(descriptor, 0, serializer, oldQualities)
                    seen = seen or 1
                }

                1 -> {
                    newQualities = dec.decodeSerializableElement(descriptor, 1, serializer, newQualities)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)

        // Example: input with only newVideoQualities gives seen = 2. 2 and 3 is 2, not 3, so this
        // throws. Once both bits are set, the !! below cannot throw.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        return VideoQualitiesChanged(
            oldQualities!!,
            newQualities!!
        )
    }


    override fun serialize(encoder: Encoder, value: VideoQualitiesChanged) {
        // encodeStructure closes the structure after the block. Elements go out at index 0, then
        // 1, matching the descriptor.
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, serializer, value.oldVideoQualities)
            encodeSerializableElement(descriptor, 1, serializer, value.newVideoQualities)
        }

    }
}
