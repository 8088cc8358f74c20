/*
 * Encodes a PlayerEvent.VrStereoChanged as a structure with one required boolean, stereo, and
 * decodes it back. Decoding reads the boolean at index 0, marks it in a bit mask, and throws a
 * missing-field exception if it never appeared. Because of that check, the local's false default
 * is never returned for input that lacks stereo.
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
import kotlinx.serialization.internal.throwMissingFieldException
import com.bitmovin.player.api.event.PlayerEvent.VrStereoChanged

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object VrStereoChangedEventSerializer : KSerializer<VrStereoChanged> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrStereoChanged", null, 1).apply {
            addElement("stereo", false)
        }

    override fun deserialize(decoder: Decoder): VrStereoChanged {
        var seen: Int = 0
        // The initial false is only a placeholder. The mask check, not this default, decides
        // whether the input was complete.
        var stereo: Boolean = false
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                when (val i = this.decodeElementIndex(descriptor)) {
                    0 -> {
                        // A repeated stereo key overwrites the earlier value.
                        stereo = this.decodeBooleanElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Example: an empty structure leaves seen at 0 and throws, while one holding stereo sets
        // 0x1 and passes.
        if (seen and 0x1 != 0x1) {
            throwMissingFieldException(seen, 0x1, descriptor)
        }
        return VrStereoChanged(stereo)
    }

    override fun serialize(encoder: Encoder, value: VrStereoChanged) {
        encoder.encodeStructure(descriptor) {
            // Writes stereo as a boolean element at index 0, the index deserialize reads.
            this.encodeBooleanElement(descriptor, 0, value.stereo)
        }
    }
}
