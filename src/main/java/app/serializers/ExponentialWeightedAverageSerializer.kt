/*
 * Maps the ExponentialWeightedAverage bandwidth estimation mode to a structure with one optional
 * smoothingFactor double. Writing drops the factor when it equals the 0.9 default, and reading
 * restores 0.9 when the element is missing. A default value therefore survives a round trip as an
 * empty object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.BandwidthEstimationMode
import com.bitmovin.player.api.BandwidthEstimationMode.ExponentialWeightedAverage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializes [BandwidthEstimationMode.ExponentialWeightedAverage] by its smoothing factor,
 * which defaults to 0.9 when absent.
 *
 * @see [BandwidthEstimationMode.ExponentialWeightedAverage]
 */
object ExponentialWeightedAverageSerializer : KSerializer<BandwidthEstimationMode.ExponentialWeightedAverage> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(ExponentialWeightedAverage::class.qualifiedName.toString()) {
            element("smoothingFactor", Double.serializer().descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ExponentialWeightedAverage) {
        encoder.encodeStructure(descriptor) {
            // Example: 0.5 is written as smoothingFactor 0.5, while 0.9 is omitted unless the
            // encoder is set to encode defaults; the comparison is exact, so 0.90000001 is still
            // written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.smoothingFactor != .9) {
                encodeDoubleElement(descriptor, 0, value.smoothingFactor)
            }
        }
    }

    override fun deserialize(decoder: Decoder): ExponentialWeightedAverage = decoder.decodeStructure(descriptor) {
        // The 0.0 start value is never returned: it is either overwritten by the decoded element
        // or replaced by 0.9 below.
        var smoothingFactor = 0.0
        var seen = 0
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    smoothingFactor = decodeDoubleElement(descriptor, 0)
                    seen = seen or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        if (seen and (1 shl 0) == 0) {
            smoothingFactor = 0.9
        }

        ExponentialWeightedAverage(smoothingFactor)
    }
}
