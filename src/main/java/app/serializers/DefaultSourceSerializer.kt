package app.serializers

import app.playback.PlayerSource

/**
 * Encode-only. It writes a SourceSurrogate built from stateHolder and sourceId, and decoding
 * always throws.
 */
internal object DefaultSourceSerializer : oe.b_2<Any> {
  override val descriptor: qe.g_2 = SourceSurrogate.serializer().descriptor

  override fun serialize(encoder: re.d_2, value: Any) {
    val source = value as PlayerSource
    val sourceConfig = source.stateHolder
    val surrogate = SourceSurrogate(sourceConfig, source.sourceId)

    encoder.g(
      SourceSurrogate.serializer(),
      surrogate
    )
  }

  override fun deserialize(decoder: re.c_2): Any {
    throw sc.l("Deserializing DefaultSource not implemented", 0)
  }
}
