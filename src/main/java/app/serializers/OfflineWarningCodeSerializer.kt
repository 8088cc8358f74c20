/*
 * Encodes an OfflineWarningCode as a bare string taken from its code property, under a primitive
 * STRING descriptor. Each warning code therefore appears in the output as a plain string value
 * rather than an object.
 */
package app.serializers

import app.offline.OfflineWarningCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OfflineWarningCodeSerializer : KSerializer<OfflineWarningCode> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "OfflineWarningCode",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): OfflineWarningCode {
        throw NotImplementedError("Deserialization of OfflineWarningCode not implemented")
    }

    override fun serialize(encoder: Encoder, value: OfflineWarningCode) {
        encoder.encodeString(value.code)
    }

}
