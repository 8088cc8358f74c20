/*
 * Encodes and decodes the audio download quality change event as a two-element structure,
 * sourceQuality and targetQuality, both of type AudioQuality. Neither element has a serializer
 * chosen at compile time. Each ContextualSerializer looks one up in the encoder's or decoder's
 * serializers module, so that module must register AudioQuality or both directions throw. Either
 * quality may be null, yet decoding still requires both keys to be present.
 */
package app.serializers

import com.bitmovin.player.api.event.SourceEvent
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
import quality.AudioQuality

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AudioDownloadQualityChangedEventSerializer : KSerializer<SourceEvent.AudioDownloadQualityChanged> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioDownloadQualityChanged") {
            // Both elements carry a contextual descriptor, so the concrete AudioQuality layout is
            // only known once the module supplies a serializer.
            element("sourceQuality", ContextualSerializer(AudioQuality::class, null, emptyArray()).descriptor)
            element("targetQuality", ContextualSerializer(AudioQuality::class, null, emptyArray()).descriptor)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioDownloadQualityChanged {
        var sourceQuality: AudioQuality? = null
        var targetQuality: AudioQuality? = null
        // one bit per element that was read
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The nullable variant lets an explicit null through, and a value read
                        // earlier for the same key is passed as previousValue.
                        sourceQuality = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ContextualSerializer(AudioQuality::class, null, emptyArray()),
                            previousValue = sourceQuality,
                        )
                        // Bit 1 marks sourceQuality and bit 2 marks targetQuality, so reading both
                        // leaves seen at 3 whatever their order in the input.
                        seen = seen or 1
                    }

                    1 -> {
                        targetQuality = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = ContextualSerializer(AudioQuality::class, null, emptyArray()),
                            previousValue = targetQuality,
                        )
                        seen = seen or 2
                    }

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // Example: input holding only targetQuality leaves seen at 2; 2 and 3 is 2, not 3, so a
        // missing field error naming the absent element is thrown.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // No non-null assertion is needed here because the event is built directly from the
        // nullable values.
        return SourceEvent.AudioDownloadQualityChanged(
            sourceQuality = sourceQuality,
            targetQuality = targetQuality,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioDownloadQualityChanged) {
        encoder.encodeStructure(descriptor) {
            // Both elements are written in index order, each through
            // encodeNullableSerializableElement, so a null quality is handed to the encoder rather
            // than skipped here.
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ContextualSerializer(AudioQuality::class, null, emptyArray()),
                value = value.sourceQuality,
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = ContextualSerializer(AudioQuality::class, null, emptyArray()),
                value = value.targetQuality,
            )
        }
    }
}
