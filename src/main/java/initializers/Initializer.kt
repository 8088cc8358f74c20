package initializers

import com.bitmovin.player.api.source.SourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Builds a lazily created shared value, picked by [kind]. Kind 2 is the serializer of the stream
 * type, which writes the type's name.
 */
class Initializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> SourceTypeSerializer
        else -> throw IllegalArgumentException("No value of kind $kind")
    }

    private object SourceTypeSerializer : KSerializer<SourceType> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.bitmovin.player.api.source.SourceType", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: SourceType) = encoder.encodeString(value.name)

        override fun deserialize(decoder: Decoder): SourceType = SourceType.valueOf(decoder.decodeString())
    }
}
