/*
 * Converts the AdBreakStarted player event to and from a structure with one optional element,
 * adBreak, which holds the event's ad break or null. Encoding and decoding resolve adBreak through
 * the same contextual serializer, so both directions share one lookup path. An absent element
 * yields an event with a null ad break.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Suppress("UNCHECKED_CAST")
object AdBreakStartedEventSerializer : KSerializer<AdBreakStarted> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted") {
            // Marked optional so that input without adBreak is accepted; the deserializer then
            // falls back to null.
            element("adBreak", ContextualSerializer(AdBreak::class).nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: AdBreakStarted) {
        encoder.encodeStructure(descriptor) {
            // A null ad break counts as the default and is skipped, so the event is written as an
            // empty structure unless the format is set to encode defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.adBreak != null) {
                // Contextual lookup, falling back to polymorphic serialization of the ad break
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        emptyArray(),
                    ),
                    value.adBreak,
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): AdBreakStarted = decoder.decodeStructure(descriptor) {
        var adBreak: AdBreak? = null
        var seen = 0
        // Reads elements in whatever order the decoder reports them until DECODE_DONE; a repeated
        // adBreak key overwrites the earlier value, which is passed in as the previous value.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    adBreak = decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(
                            AdBreak::class,
                            PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                            emptyArray(),
                        ),
                        adBreak,
                    )
                    seen = seen or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Bit 0 of seen records whether adBreak appeared; if it did not, the result is null, the
        // same as its initial value.
        if (seen and (1 shl 0) == 0) {
            adBreak = null
        }

        AdBreakStarted(adBreak)
    }
}
