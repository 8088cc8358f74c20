/*
 * Writes a GeobFrame by copying mimeType, filename, description, data and id into a
 * GeobFrameSurrogate and encoding that. It shares the surrogate's descriptor, so output has the
 * surrogate's shape. Decoding always throws NotImplementedError.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import model.id3.GeobFrame

object GeobFrameSerializer : KSerializer<GeobFrame> {
    override val descriptor: SerialDescriptor = GeobFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): GeobFrame {
        throw NotImplementedError("Deserializing GeobFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: GeobFrame) {
        val surrogate = GeobFrameSurrogate(
            value.mimeType,
            value.filename,
            value.description,
            value.data,
            value.id
        )
        encoder.encodeSerializableValue(GeobFrameSurrogate.serializer(), surrogate)
    }
}
