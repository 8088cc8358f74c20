/*
 * Encodes an AdvertisingConfig by wrapping its content in an AdvertisingContentSurrogate inside an
 * AdvertisingConfigSurrogate, whose serializer supplies both the descriptor and the written
 * structure; decoding always throws.
 */
package app.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import re.*
import com.bitmovin.player.api.advertising.AdvertisingConfig

internal object AdvertisingConfigSerializer : oe.b_2<Any> {
  override val descriptor: SerialDescriptor = AdvertisingConfigSurrogate.serializer().descriptor

  override fun serialize(encoder: Encoder, value: Any) {
    // The as-cast throws ClassCastException for anything other than an AdvertisingConfig.
    val config = value as AdvertisingConfig
    val surrogate = AdvertisingConfigSurrogate(AdvertisingContentSurrogate(config.content), null)

    encoder.g(
      AdvertisingConfigSurrogate.serializer(),
      surrogate
    )
  }

  override fun deserialize(decoder: Decoder): Any {
    throw sc.l("Deserializing AdvertisingConfig not implemented", 0)
  }
}
