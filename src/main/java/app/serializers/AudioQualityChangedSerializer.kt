/*
 * Converts the player's audio-quality-changed event to and from a two-element structure holding
 * the previous and the new quality. Both elements are nullable and are encoded through a
 * contextual lookup, so the format's serializers module must supply a serializer for AudioQuality.
 * Decoding collects the elements in any order into locals and records each arrival in a bit mask.
 * The event is built only once both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.serializers

import com.bitmovin.player.api.event.SourceEvent.AudioQualityChanged
import quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AudioQualityChangedSerializer : KSerializer<AudioQualityChanged> {
    /**
     * Indices 0 and 1 are the ones serialize and deserialize use for sourceQuality and
     * targetQuality, so the order of the addElement calls must not change.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityChanged", null, 2).apply {
        addElement("sourceQuality", false)
        addElement("targetQuality", false)
    }

    override fun serialize(encoder: Encoder, value: AudioQualityChanged) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // A null quality is written as an explicit null. There is no fallback serializer, so
        // encoding fails if the module has no entry for AudioQuality.
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), value.sourceQuality)
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioQuality::class, null, emptyArray()), value.targetQuality)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AudioQualityChanged {
        var sourceQuality: AudioQuality? = null
        var targetQuality: AudioQuality? = null

        var done = false

        // one bit per element that has been read
        var argPresent = 0
        decoder.decodeStructure(descriptor) {
            while (!done) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        sourceQuality = decodeNullableSerializableElement(descriptor, i, ContextualSerializer(AudioQuality::class, null, emptyArray()), sourceQuality)
                        argPresent = argPresent or 1
                    }

                    1 -> {
                        targetQuality = decodeNullableSerializableElement(descriptor, i, ContextualSerializer(AudioQuality::class, null, emptyArray()), targetQuality)
                        argPresent = argPresent or 2
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // Both mask bits, 1 and 2 (together 3), must be set. An element that is present with a
        // null value still counts, but a missing one does not: input with only sourceQuality gives
        // argPresent 1 and raises the missing-field error for targetQuality.
        if ((argPresent and 3) != 3) {
            throwMissingFieldException(argPresent, 3, descriptor)
        }

        return AudioQualityChanged(sourceQuality, targetQuality)
    }
}
