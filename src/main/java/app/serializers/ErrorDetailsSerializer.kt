/*
 * Converts a PlayerErrorCode to its integer code and back. The element is declared as a primitive
 * INT, so formats write a bare number.
 */
package app.serializers

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A player error code is written as its number and read back by it.
 */
object ErrorDetailsSerializer : KSerializer<PlayerErrorCode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PlayerErrorCode", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): PlayerErrorCode {
        val code = decoder.decodeInt()
        // fromValue gives null for a number that matches no code, and that case becomes a
        // SerializationException naming the number. Decoding an unknown code therefore fails
        // instead of returning null.
        return PlayerErrorCode.fromValue(code) ?: throw SerializationException("Unknown player error code $code")
    }

    override fun serialize(encoder: Encoder, value: PlayerErrorCode) {
        encoder.encodeInt(value.code)
    }
}
