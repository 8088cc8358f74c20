/*
 * Writes an ApicFrame by copying five of its fields into an ApicFrameSurrogate and encoding that
 * surrogate instead.
 */
package app.serializers

import com.bitmovin.player.api.metadata.id3.ApicFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encode-only. ApicFrame is written through ApicFrameSurrogate, and decoding always throws
 * NotImplementedError.
 */
object ApicFrameSerializer : KSerializer<ApicFrame>
{
    /**
     * Borrowing the surrogate's descriptor means formats see the surrogate's serial name and
     * element layout for ApicFrame.
     */
    override val descriptor: SerialDescriptor
            = ApicFrameSurrogate.serializer().descriptor

    override fun deserialize(
        decoder: Decoder) =
        throw NotImplementedError(
        "Deserializing ApicFrame not implemented")

    /**
     * The surrogate's constructor arguments are positional, so the order d, b, c, a, e must match
     * its parameter order.
     */
    override fun serialize(
        encoder: Encoder,
        value: ApicFrame) =
        encoder.encodeSerializableValue(
            ApicFrameSurrogate.serializer(),
            ApicFrameSurrogate(
                value.d,
                value.b,
                value.c,
                value.a,
                value.e))
}
