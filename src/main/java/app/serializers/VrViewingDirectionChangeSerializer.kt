/*
 * Encodes the player's VR viewing-direction-change event as an empty structure and, when decoding,
 * checks that the structure holds nothing. The descriptor declares zero elements. So serialize
 * only opens and closes a structure, and deserialize builds a fresh event from no data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChange
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VrViewingDirectionChangeSerializer : KSerializer<VrViewingDirectionChange> {

    /**
     * With zero elements there are no indices for a format to map, and the null serializer
     * argument means no child serializers are attached.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChange", null, 0)

    override fun serialize(encoder: Encoder, value: VrViewingDirectionChange) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VrViewingDirectionChange {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // the event has no elements, so any index other than DECODE_DONE is unknown
        val index = compositeDecoder.decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) {
            throw UnknownFieldException(index)
        }
        // This line is reached only when the first index was DECODE_DONE, so the structure is
        // closed right after it is confirmed empty.
        compositeDecoder.endStructure(descriptor)
        return VrViewingDirectionChange()
    }
}
