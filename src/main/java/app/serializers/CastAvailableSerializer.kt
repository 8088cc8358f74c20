/*
 * Maps the CastAvailable event, which has no fields, to an empty structure and back. Its
 * descriptor declares zero elements, so decoding just drains the structure until the end marker
 * and then builds a new event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.CastAvailable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CastAvailableSerializer : KSerializer<CastAvailable> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.CastAvailable", null, 0
    )

    override fun deserialize(decoder: Decoder): CastAvailable {
        val descriptor = descriptor
        val inputStructure = decoder
            .beginStructure(descriptor)

        var doDecode = true
        while (doDecode) {
            // With no declared elements, any index other than -1 reported here is unknown and
            // throws UnknownFieldException rather than being skipped.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure
            .endStructure(descriptor)
        return CastAvailable(
        )
    }

    override fun serialize(encoder: Encoder, value: CastAvailable) {
        val descriptor = descriptor
        // Beginning and ending the structure with nothing in between still yields an empty
        // structure, such as {} in JSON.
        val compositeOutput = encoder.beginStructure(descriptor) as CompositeEncoder
        compositeOutput.endStructure(descriptor)
    }

}
