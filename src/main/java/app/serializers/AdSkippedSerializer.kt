/*
 * Converts the player's AdSkipped event, which carries one optional ad, to and from a one-element
 * structure. Both directions share adSerializer, which first looks for a contextual Ad serializer
 * in the module and otherwise uses the polymorphic one. No field is required, so decoding keeps no
 * bit mask and an absent ad yields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.event.PlayerEvent.AdSkipped
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AdSkippedSerializer : KSerializer<AdSkipped> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdSkipped",
        null,
        1
    ).also {
        // Flagged optional. It is the only element, so an empty structure decodes to an AdSkipped
        // whose ad is null.
        it.addElement("ad", true)
    }

    // contextual, falling back to the polymorphic serializer
    private val adSerializer = ContextualSerializer(
        Ad::class,
        PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
        emptyArray()
    )

    override fun deserialize(decoder: Decoder): AdSkipped {
        val dec = decoder.beginStructure(descriptor)
        var ad: Ad? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> ad = dec.decodeNullableSerializableElement(descriptor, 0, adSerializer, ad)

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return AdSkipped(ad = ad)
    }

    override fun serialize(encoder: Encoder, value: AdSkipped) {
        val enc = encoder.beginStructure(descriptor)
        // A null ad is left out unless the format encodes defaults, so the output can be an empty
        // structure, which deserialize accepts.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.ad != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, adSerializer, value.ad)
        }
        enc.endStructure(descriptor)
    }
}
