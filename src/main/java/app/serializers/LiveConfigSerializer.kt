/*
 * Serializes LiveConfig as four optional elements, each with a default that fills in when the
 * element is absent on input and lets it be left out on output. deserialize collects whichever
 * elements appear, setting bit i of seen0 for element i, and then picks either the decoded value
 * or the default for each argument. serialize writes an element when the format asks for defaults
 * or when the value differs from that same default. The defaults in the two methods must therefore
 * stay identical for omitted elements to round-trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LiveConfigSerializer : KSerializer<LiveConfig> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.live.LiveConfig",
        elementsCount = 4,
    ).apply {
        // true marks the element optional, so input without it is accepted and no missing-field
        // check follows decoding.
        addElement("lowLatencyConfig", true)
        addElement("synchronization", true)
        addElement("liveEdgeOffset", true)
        addElement("minTimeShiftBufferDepth", true)
    }

    override fun deserialize(decoder: Decoder): LiveConfig {
        var seen0 = 0
        // These zero initial values never become results; an unseen element takes the default
        // chosen in the constructor call instead.
        var minTimeShiftBufferDepth = 0.0
        var liveEdgeOffset = 0.0
        var lowLatencyConfig: LowLatencyConfig? = null
        var synchronization: List<SynchronizationConfigEntry>? = null

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        // A nullable read: an explicit null sets the bit just as a value does, and
                        // both branches of the later choice then give null.
                        lowLatencyConfig = decodeNullableSerializableElement(descriptor, i, ContextualSerializer(LowLatencyConfig::class, null, emptyArray()), lowLatencyConfig)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        // The list and each of its entries go through contextual lookup. Without a
                        // SynchronizationConfigEntry registration, decoding this element throws,
                        // though an absent element never reaches this call.
                        synchronization = decodeSerializableElement(descriptor, i, ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, emptyArray())), synchronization)
                        seen0 = seen0 or (1 shl 1)
                    }
                    2 -> {
                        liveEdgeOffset = decodeDoubleElement(descriptor, i)
                        seen0 = seen0 or (1 shl 2)
                    }
                    3 -> {
                        minTimeShiftBufferDepth = decodeDoubleElement(descriptor, i)
                        seen0 = seen0 or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // The arguments below are positional, so their order must follow the constructor.
            // Example: input holding only liveEdgeOffset 3.0 leaves seen0 at 4 (1 shl 2), giving
            // LiveConfig(null, emptyList(), 3.0, -40.0).
            endStructure(descriptor)
        }

        // Elements missing from the input take their default values
        return LiveConfig(
            if ((seen0 and 1) == 1) lowLatencyConfig else null,
            if ((seen0 and (1 shl 1)) == (1 shl 1)) synchronization!! else emptyList(),
            if ((seen0 and (1 shl 2)) == (1 shl 2)) liveEdgeOffset else -1.0,
            if ((seen0 and (1 shl 3)) == (1 shl 3)) minTimeShiftBufferDepth else -40.0,
        )
    }

    override fun serialize(encoder: Encoder, value: LiveConfig) {
        encoder.beginStructure(descriptor).apply {
            // Values equal to their defaults are only written when the format asks for defaults
            value.lowLatencyConfig.let { lowLatencyConfig ->
                if (shouldEncodeElementDefault(descriptor, 0) || (lowLatencyConfig != null)) {
                    encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(LowLatencyConfig::class, null, emptyArray()), lowLatencyConfig)
                }
            }
            // The comparison uses list equality, so any empty list counts as the default and is
            // skipped, whatever its implementation.
            value.synchronization.let { synchronization ->
                if (shouldEncodeElementDefault(descriptor, 1) || (synchronization != emptyList<SynchronizationConfigEntry>())) {
                    encodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, emptyArray())), synchronization)
                }
            }
            value.liveEdgeOffset.let { liveEdgeOffset ->
                if (shouldEncodeElementDefault(descriptor, 2) || (liveEdgeOffset != -1.0)) {
                    // Example: with defaults not requested, -1.0 is skipped and 2.5 is written.
                    // Decoding the skipped case then restores -1.0.
                    encodeDoubleElement(descriptor, 2, liveEdgeOffset)
                }
            }
            value.minTimeShiftBufferDepth.let { minTimeShiftBufferDepth ->
                if (shouldEncodeElementDefault(descriptor, 3) || (minTimeShiftBufferDepth != -40.0)) {
                    encodeDoubleElement(descriptor, 3, minTimeShiftBufferDepth)
                }
            }
            endStructure(descriptor)
        }
    }
}
