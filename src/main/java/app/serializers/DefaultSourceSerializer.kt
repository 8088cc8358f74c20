package app.serializers

import re.*
import com.bitmovin.player.api.source.Source as PlayerSource

/**
 * Encode-only. It writes a SourceSurrogate built from the source id and config, and decoding
 * always throws.
 */
internal object DefaultSourceSerializer : oe.b_2<Any> {
  override val descriptor: qe.g_2 = SourceSurrogate.serializer().descriptor

  override fun serialize(encoder: re.d_2, value: Any) {
    val source = value as PlayerSource
    val sourceConfig = source.config
    val surrogate = SourceSurrogate(source.id, sourceConfig)

    encoder.g(
      SourceSurrogate.serializer(),
      surrogate
    )
  }

  override fun deserialize(decoder: re.c_2): Any {
    throw sc.l("Deserializing DefaultSource not implemented", 0)
  }
}
