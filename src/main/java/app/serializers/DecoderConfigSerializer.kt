/*
 * Carries no field of a DecoderConfig into the output. serialize opens and closes the structure
 * with nothing inside. deserialize accepts only that empty form and returns a newly constructed
 * DecoderConfig() regardless of the instance that was written. A round trip therefore always
 * yields a default-constructed config.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.decoder.DecoderConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DecoderConfigSerializer : KSerializer<DecoderConfig> {

    // DecoderConfig is serialized as an empty structure
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.decoder.DecoderConfig", null, 0)

    override fun deserialize(decoder: Decoder): DecoderConfig {
        decoder.beginStructure(descriptor).apply {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // Only the done signal ends the loop; any element index the decoder reports
                    // throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        return DecoderConfig()
    }

    override fun serialize(encoder: Encoder, value: DecoderConfig) {
        encoder.beginStructure(descriptor).also { encoder ->
            encoder.endStructure(descriptor)
        }
    }
}
