/*
 * Encodes a PictureInPictureExit event as an empty structure and decodes an empty structure into a
 * new instance. The descriptor declares zero elements, so the decode loop accepts only
 * DECODE_DONE. Any other index the decoder reports throws UnknownFieldException. Nothing is
 * written or read, so a round trip yields a fresh object built with no arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import com.bitmovin.player.api.event.PlayerEvent.PictureInPictureExit

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PictureInPictureExitEventSerializer : KSerializer<PictureInPictureExit> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureExit", null, 0)

    override fun deserialize(decoder: Decoder): PictureInPictureExit {
        decoder.decodeStructure(descriptor) {
            // The loop ends only through break on DECODE_DONE or through the throw.
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // Nothing came from the input, so every result is the same no-argument construction.
        return PictureInPictureExit()
    }

    override fun serialize(encoder: Encoder, value: PictureInPictureExit) {
        encoder.encodeStructure(descriptor) { /* There are no fields to serialize */ }
    }
}
