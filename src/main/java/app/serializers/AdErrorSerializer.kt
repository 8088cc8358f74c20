/*
 * Converts the player's AdError event to and from a four-element structure by hand: adItem, code,
 * message and an optional adConfig. The shared descriptor fixes each element's name and index.
 * deserialize handles the indices the decoder reports, records each one in a bit mask and rejects
 * input that lacks any of the first three. serialize writes the indices in order and drops
 * adConfig when it is null and the format does not ask for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.AdError
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Serializer for AdError that is written out by hand. The element indices 0 to 3 used below
 * must match the order of the addElement calls.
 */
object AdErrorSerializer : KSerializer<AdError> {
    /**
     * The count of 4 passed here must equal the number of addElement calls below, since each index
     * 0 to 3 is addressed through this descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdError",
        null,
        4
    ).also {
        it.addElement("adItem", false)
        it.addElement("code", false)
        it.addElement("message", false)
        // This is the only element flagged optional. It matches the mask check below, which leaves
        // out bit 8, so input without adConfig decodes with adConfig null.
        it.addElement("adConfig", true)
    }

    override fun deserialize(decoder: Decoder): AdError {
        val dec = decoder.beginStructure(descriptor)
        var adItem: AdItem? = null
        // code starts at 0, but that value never reaches the result on its own, because input
        // without a code fails the mask check.
        var code = 0
        var message: String? = null
        var adConfig: AdConfig? = null
        // one bit per element that has been read
        var seen = 0

        loop@ while (true) {
            // Formats may deliver elements in any order, so each index is handled as it comes
            // until DECODE_DONE. An index outside 0 to 3 raises UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    // No fallback is given, so the decoder's serializers module must hold a
                    // contextual serializer for AdItem. The current value is passed as the
                    // previous value for the element.
                    adItem = dec.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AdItem::class),
                        adItem
                    )
                    seen = seen or 1
                }

                1 -> {
                    code = dec.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    message = dec.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        message
                    )
                    seen = seen or 4
                }

                3 -> {
                    // adConfig is looked up in the module as a contextual type and falls back to
                    // the polymorphic AdConfig serializer. The nullable fallback is cast so that it
                    // fits the parameter type.
                    adConfig = dec.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        ContextualSerializer(
                            AdConfig::class,
                            PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>,
                            emptyArray()
                        ),
                        adConfig
                    )
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)

        // adItem, code and message are required
        if ((seen and 7) != 7) {
            // Example: input with adItem and message but no code leaves seen = 1 or 4 = 5. 5 and 7
            // is 5, not 7, so this throws and names the element that is absent.
            throwMissingFieldException(seen, 7, descriptor)
        }

        return AdError(
            adItem = adItem,
            code = code,
            message = message,
            adConfig = adConfig
        )
    }

    override fun serialize(encoder: Encoder, value: AdError) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeNullableSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AdItem::class),
            value.adItem
        )

        enc.encodeIntElement(descriptor, 1, value.code)
        enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.message)

        // adConfig is written when it is non-null or when the format asks for defaults. Otherwise
        // it is left out, and deserialize then leaves it null.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.adConfig != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                3,
                ContextualSerializer(
                    AdConfig::class,
                    PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>,
                    emptyArray()
                ),
                value.adConfig
            )
        }
        enc.endStructure(descriptor)
    }
}
