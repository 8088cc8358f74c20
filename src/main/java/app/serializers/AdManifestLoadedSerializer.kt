/*
 * Converts the player's AdManifestLoaded event to and from a structure with three elements:
 * adConfig, adBreak and downloadTime. Both ad elements go through ContextualSerializer with a
 * polymorphic fallback. Decoding records each element it meets as a bit in seen. After the
 * structure is closed it requires adConfig and downloadTime, while adBreak is optional and becomes
 * null when absent. Encoding always writes adConfig and downloadTime, but writes adBreak only when
 * it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent.AdManifestLoaded
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AdManifestLoadedSerializer : KSerializer<AdManifestLoaded> {
    /**
     * Element order fixes both the index the decoder reports and the bit it sets in seen: adConfig
     * is index 0 and bit 1, adBreak is index 1 and bit 2, and downloadTime is index 2 and bit 4.
     * Only adBreak is optional, which matches the mask of 5 checked after decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdManifestLoaded", null, 3
    ).apply {
        addElement("adConfig", isOptional = false)
        addElement("adBreak", isOptional = true)
        addElement("downloadTime", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): AdManifestLoaded {
        val descriptor = descriptor
        val inputStructure = decoder
            .beginStructure(descriptor)

        var seen: Int = 0
        var adConfig: AdConfig? = null
        var adBreak: AdBreak? = null
        var downloadTime: Long = 0L

        var doDecode = true
        while (doDecode) {
            // The loop runs until the decoder reports -1, the end-of-structure marker. Elements
            // may arrive in any order, and an index past 2 throws UnknownFieldException.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    // Uses a serializer registered for AdConfig in the module if present, otherwise
                    // falls back to polymorphic decoding.
                    adConfig = inputStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
                        previousValue = adConfig
                    )
                    seen = seen or 1
                }
                1 -> {
                    // The nullable polymorphic serializer is cast to KSerializer<AdBreak> so it
                    // fits ContextualSerializer's fallback slot. An explicit null in the input
                    // therefore decodes to null and still sets bit 2.
                    adBreak = inputStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = ContextualSerializer(
                            AdBreak::class,
                            PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                            emptyArray()
                        ),
                        previousValue = adBreak
                    )
                    seen = seen or 2
                }
                2 -> {
                    downloadTime = inputStructure.decodeLongElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure
            .endStructure(descriptor)
        // Mask 5 tests bits 0 and 2. For example, seen = 3 (adConfig and adBreak only) gives 3 and
        // 5 = 1, so the check fails and downloadTime is reported missing.
        if (5 != (seen and 5)) throwMissingField(seen, descriptor)
        return AdManifestLoaded(
            adConfig = adConfig!!,
            adBreak = if ((seen and 2) == 0) null else adBreak,
            downloadTime = downloadTime
        )
    }

    private fun throwMissingField(seen: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seen, 5, descriptor)
    }

    override fun serialize(encoder: Encoder, value: AdManifestLoaded) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor) as CompositeEncoder
        compositeOutput.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
            value = value.adConfig
        )
        // The double negation reduces to shouldEncodeElementDefault || adBreak != null. A null
        // adBreak is therefore omitted by default and decodes back to null through the bit-2 test
        // in deserialize.
        if (!(!compositeOutput.shouldEncodeElementDefault(descriptor, 1)) || null != value.adBreak) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = ContextualSerializer(
                    AdBreak::class,
                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                    emptyArray()
                ),
                value = value.adBreak
            )
        }
        compositeOutput.encodeLongElement(descriptor, 2, value.downloadTime)
        compositeOutput.endStructure(descriptor)
    }

}
