/*
 * Encodes an ID3 URL link frame by copying its description, URL and frame id into a surrogate and
 * writing that through the surrogate's serializer. This object shares that serializer's
 * descriptor, so formats see the surrogate's shape, and decoding always throws.
 */
package app.serializers

import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UrlLinkFrameSerializer : KSerializer<UrlLinkFrame> {
    override val descriptor = UrlLinkFrameSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UrlLinkFrame) {
        val surrogate = UrlLinkFrameSurrogate(
            value.description,
            value.url,
            value.id
        )
        encoder.encodeSerializableValue(UrlLinkFrameSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): UrlLinkFrame {
        throw NotImplementedError("Deserializing of UrlLinkFrame not implemented")
    }
}
