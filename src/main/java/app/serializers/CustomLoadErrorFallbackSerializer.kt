/*
 * Handles the custom load error fallback config as an empty structure. Serialize writes no fields
 * from the value, and deserialize accepts only an empty structure and always returns Custom(null).
 * A value therefore does not keep its constructor argument through a round trip: the decoded
 * config always carries null.
 */
package app.serializers

import com.bitmovin.player.api.LoadErrorFallbackConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object CustomLoadErrorFallbackSerializer : KSerializer<LoadErrorFallbackConfig.Custom> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.LoadErrorFallbackConfig.Custom")

    override fun deserialize(decoder: Decoder): LoadErrorFallbackConfig.Custom {
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Any field in the input has no declared element and throws; only the end
                    // marker ends the loop.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        return LoadErrorFallbackConfig.Custom(null)
    }

    override fun serialize(encoder: Encoder, value: LoadErrorFallbackConfig.Custom) {
        encoder.encodeStructure(descriptor) { }
    }
}
