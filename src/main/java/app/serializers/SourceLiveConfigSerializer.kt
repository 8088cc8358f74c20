/*
 * Converts SourceLiveConfig to and from a four-element structure: a nullable target latency,
 * catch-up and fallback synchronization configs resolved contextually, and a minimum time shift
 * buffer depth. Each element is written only when it differs from its default or the encoder asks
 * for defaults. The defaults are null, TargetSynchronizationConfig(1.2f),
 * TargetSynchronizationConfig(0.95f) and -40.0. Decoding puts back the same defaults for any
 * element it did not see, so the default values in serialize and deserialize must be kept in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object SourceLiveConfigSerializer : KSerializer<SourceLiveConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(SourceLiveConfig::class.qualifiedName!!) {
        element("targetLatency", Double.serializer().nullable.descriptor, isOptional = true)
        // No fallback serializer is given for TargetSynchronizationConfig, so the format's
        // serializers module must provide one for both configs.
        element("catchupConfig", ContextualSerializer(TargetSynchronizationConfig::class).descriptor, isOptional = true)
        element("fallbackConfig", ContextualSerializer(TargetSynchronizationConfig::class).descriptor, isOptional = true)
        element("minTimeShiftBufferDepth", Double.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SourceLiveConfig) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.targetLatency != null) {
                encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.targetLatency)
            }

            // The check relies on equals between the current config and a newly built
            // TargetSynchronizationConfig(1.2f).
            if (shouldEncodeElementDefault(descriptor, 1) || value.catchupConfig != TargetSynchronizationConfig(1.2f)) {
                encodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                    value.catchupConfig,
                )
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.fallbackConfig != TargetSynchronizationConfig(0.95f)) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                    value.fallbackConfig,
                )
            }

            // -40.0 is the same value deserialize assigns when the element is missing.
            if (shouldEncodeElementDefault(descriptor, 3) || value.minTimeShiftBufferDepth != (-40.0)) {
                encodeDoubleElement(descriptor, 3, value.minTimeShiftBufferDepth)
            }
        }
    }

    override fun deserialize(decoder: Decoder): SourceLiveConfig = decoder.decodeStructure(descriptor) {
        var targetLatency: Double? = null
        var catchupConfig: TargetSynchronizationConfig? = null
        var fallbackConfig: TargetSynchronizationConfig? = null
        // 0.0 is only a placeholder until the decoded value or the -40.0 default is assigned.
        var minTimeShiftBufferDepth = 0.0
        // Bits 0 to 3 of seen mark targetLatency, catchupConfig, fallbackConfig and
        // minTimeShiftBufferDepth, in descriptor order.
        var seen = 0

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A repeated key overwrites the earlier value, which is handed in as the
                    // previous value.
                    targetLatency = decodeNullableSerializableElement(descriptor, 0, Double.serializer(), targetLatency)
                    seen = seen or (1 shl 0)
                }
                1 -> {
                    catchupConfig = decodeSerializableElement(
                        descriptor,
                        1,
                        ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                        catchupConfig,
                    )
                    seen = seen or (1 shl 1)
                }
                2 -> {
                    fallbackConfig = decodeSerializableElement(
                        descriptor,
                        2,
                        ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                        fallbackConfig,
                    )
                    seen = seen or (1 shl 2)
                }
                3 -> {
                    minTimeShiftBufferDepth = decodeDoubleElement(descriptor, 3)
                    seen = seen or (1 shl 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Example: input holding only minTimeShiftBufferDepth -20.0 leaves seen at 8, so the
        // result has a null latency, catch-up 1.2f, fallback 0.95f and depth -20.0.
        if (seen and (1 shl 0) == 0) {
            targetLatency = null
        }

        if (seen and (1 shl 1) == 0) {
            catchupConfig = TargetSynchronizationConfig(1.2f)
        }

        if (seen and (1 shl 2) == 0) {
            fallbackConfig = TargetSynchronizationConfig(0.95f)
        }

        if (seen and (1 shl 3) == 0) {
            minTimeShiftBufferDepth = -40.0
        }

        // The !! on both configs holds because each one was either decoded by a non-nullable
        // element call or given its default above.
        SourceLiveConfig(targetLatency, catchupConfig!!, fallbackConfig!!, minTimeShiftBufferDepth)
    }
}
