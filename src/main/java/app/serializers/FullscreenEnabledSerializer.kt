/*
 * Turns the FullscreenEnabled event into an empty structure and back again. The event has nothing
 * to carry, so the descriptor lists zero elements and every instance encodes the same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.FullscreenEnabled
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FullscreenEnabledSerializer : KSerializer<FullscreenEnabled> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.FullscreenEnabled", null, 0
    )

    override fun deserialize(decoder: Decoder): FullscreenEnabled {
        val descriptor = descriptor
        val inputStructure = decoder
            .beginStructure(descriptor)

        var doDecode = true
        while (doDecode) {
            // Because the descriptor has no elements, the first index must be -1. Anything else
            // throws UnknownFieldException, and the result is always a newly constructed event.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure
            .endStructure(descriptor)
        return FullscreenEnabled(
        )
    }

    override fun serialize(encoder: Encoder, value: FullscreenEnabled) {
        val descriptor = descriptor
        // The structure is opened and closed with no elements, giving an empty object in formats
        // such as JSON.
        val compositeOutput = encoder.beginStructure(descriptor) as CompositeEncoder
        compositeOutput.endStructure(descriptor)
    }

}
