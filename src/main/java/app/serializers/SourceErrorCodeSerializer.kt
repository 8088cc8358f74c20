/*
 * Writes a SourceErrorCode as its bare int code rather than as an object, and declares a primitive
 * INT descriptor to match.
 */
package app.serializers

import com.bitmovin.player.api.deficiency.SourceErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SourceErrorCodeSerializer : KSerializer<SourceErrorCode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SourceErrorCode", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): SourceErrorCode {
        throw NotImplementedError("Deserialization of SourceErrorCode not implemented")
    }

    override fun serialize(encoder: Encoder, value: SourceErrorCode) {
        // Example: a value whose code is 42 comes out as the number 42.
        encoder.encodeInt(value.code)
    }
}
