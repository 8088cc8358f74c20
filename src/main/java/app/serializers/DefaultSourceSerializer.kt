package app.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import re.*
import com.bitmovin.player.api.source.Source

/**
 * Encode-only. It writes a SourceSurrogate built from the source id and config, and decoding
 * always throws.
 */
internal object DefaultSourceSerializer : oe.b_2<Any> {
  override val descriptor: SerialDescriptor = SourceSurrogate.serializer().descriptor

  override fun serialize(encoder: Encoder, value: Any) {
    val source = value as Source
    val sourceConfig = source.config
    val surrogate = SourceSurrogate(source.id, sourceConfig)

    encoder.g(
      SourceSurrogate.serializer(),
      surrogate
    )
  }

  override fun deserialize(decoder: Decoder): Any {
    throw sc.l("Deserializing DefaultSource not implemented", 0)
  }
}
