/*
 * Encodes a SourceEvent.VideoQualityAdded as a structure with one required element, videoQuality,
 * and decodes it back. Both directions use a ContextualSerializer with a null fallback, so the
 * format's serializers module has to register a serializer for VideoQuality, or encoding and
 * decoding throw. Decoding sets bit 0x1 when the element appears and throws a missing-field
 * exception when it does not.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.ContextualSerializer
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
import app.quality.VideoQuality
import com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object VideoQualityAddedSerializer : KSerializer<VideoQualityAdded> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded", null, 1).apply {
            addElement("videoQuality", false)
        }

    override fun deserialize(decoder: Decoder): VideoQualityAdded {
        // Only bit 0x1 is used, for videoQuality.
        var seen: Int = 0
        var videoQuality: VideoQuality? = null
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                when (val i = this.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current value goes in as the previous one, so a repeated key decodes
                        // again and the last value is kept.
                        videoQuality = this.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(VideoQuality::class, null, arrayOf()),
                            videoQuality
                        )
                        seen = seen or 0x1
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // For input with no videoQuality element, seen stays 0 and the check throws, naming
        // videoQuality.
        if (seen and 0x1 != 0x1) {
            throwMissingFieldException(seen, 0x1, descriptor)
        }
        // videoQuality is non-null here because the mask check passed.
        return VideoQualityAdded(videoQuality!!)
    }

    /**
     * Uses the same contextual lookup as deserialize, so both directions depend on the same
     * registration.
     */
    override fun serialize(encoder: Encoder, value: VideoQualityAdded) {
        encoder.encodeStructure(descriptor) {
            this.encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(VideoQuality::class, null, arrayOf()),
                value.videoQuality
            )
        }
    }
}
