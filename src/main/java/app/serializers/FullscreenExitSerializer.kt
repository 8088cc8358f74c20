/*
 * Converts the player's FullscreenExit event, which carries no data, to and from an empty
 * structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.FullscreenExit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FullscreenExitSerializer : KSerializer<FullscreenExit> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.FullscreenExit",
        null,
        0
    )

    override fun deserialize(decoder: Decoder): FullscreenExit {
        val dec = decoder.beginStructure(descriptor)
        // With zero elements, the only valid answer is DECODE_DONE. Any index raises
        // UnknownFieldException, so a single read is enough and no loop is needed.
        when (val i = dec.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> {
                dec.endStructure(descriptor)
                return FullscreenExit()
            }

            else -> {
                throw UnknownFieldException(i)
            }
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: FullscreenExit
    ) {
        // Opening and closing the structure with nothing in between gives the format an empty
        // object, for example {} in JSON, which deserialize accepts.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
