package app.serializers

import re.*
import com.bitmovin.player.api.advertising.AdvertisingConfig

internal object AdvertisingConfigSerializer : oe.b_2<Any> {
  override val descriptor: qe.g_2 = AdvertisingConfigSurrogate.serializer().descriptor

  override fun serialize(encoder: re.d_2, value: Any) {
    val config = value as AdvertisingConfig
    // Only config.content is carried over, and the surrogate's second argument is always null
    // here. Decoding throws.
    val surrogate = AdvertisingConfigSurrogate(AdvertisingContentSurrogate(config.content), null)

    encoder.g(
      AdvertisingConfigSurrogate.serializer(),
      surrogate
    )
  }

  override fun deserialize(decoder: re.c_2): Any {
    throw sc.l("Deserializing AdvertisingConfig not implemented", 0)
  }
}
