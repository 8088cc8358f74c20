/*
 * Encodes DefaultImaAdData by copying its properties into an AdDataSurrogate and writing that with
 * the surrogate's own serializer, so both types share one wire shape. Only encoding is supported;
 * deserialize throws NotImplementedError.
 */
package app.serializers

import app.ads.ima.DefaultImaAdData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultImaAdDataSerializer : KSerializer<DefaultImaAdData> {
  /**
   * Reuses the surrogate's descriptor so the schema reported here matches what serialize actually
   * writes.
   */
  override val descriptor: SerialDescriptor = AdDataSurrogate.serializer().descriptor

  override fun deserialize(decoder: Decoder) = throw NotImplementedError("Deserializing DefaultImaAdData not implemented")

  override fun serialize(encoder: Encoder, value: DefaultImaAdData) {
    // Named arguments map each property to the parameter of the same name, so argument order does
    // not matter.
    val surrogate = AdDataSurrogate(
      adTitle = value.adTitle,
      minBitrate = value.minBitrate,
      maxBitrate = value.maxBitrate,
      bitrate = value.bitrate,
      mimeType = value.mimeType,
      advertiser = value.advertiser,
      codec = value.codec,
      pricing = value.pricing,
      wrapperAdIds = value.wrapperAdIds,
      wrapperAdSystems = value.wrapperAdSystems,
      wrapperCreativeIds = value.wrapperCreativeIds,
      adDescription = value.adDescription,
      creative = value.creative,
      mediaFileId = value.mediaFileId,
      dealId = value.dealId,
      apiFramework = value.apiFramework,
      delivery = value.delivery,
      minSuggestedDuration = value.minSuggestedDuration,
      traffickingParameters = value.traffickingParameters,
      adSystem = value.adSystem,
      survey = value.survey,
    )

    encoder.encodeSerializableValue(AdDataSurrogate.serializer(), surrogate)
  }
}
