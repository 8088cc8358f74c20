/*
 * Maps a DrmConfig onto DrmConfigSurrogate and back, and shares that surrogate serializer's
 * descriptor so both directions use one layout.
 */
package app.serializers

import com.bitmovin.player.api.drm.DrmConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a DRM config through DrmConfigSurrogate: the licence URL and headers go in the
 * "widevine" container.
 */
object DrmConfigSerializer : KSerializer<DrmConfig> {
    override val descriptor: SerialDescriptor = DrmConfigSurrogateSerializer.descriptor

    override fun serialize(encoder: Encoder, value: DrmConfig) {
        // Clear-key entries are passed as null. The surrogate then fills its widevine container
        // from the licence URL and headers and leaves clearkey null.
        encoder.encodeSerializableValue(
            DrmConfigSurrogateSerializer,
            DrmConfigSurrogate(value.licenseUrl, value.httpHeaders, null, value.isLicenseRenewable),
        )
    }

    override fun deserialize(decoder: Decoder): DrmConfig {
        val surrogate = decoder.decodeSerializableValue(DrmConfigSurrogateSerializer)
        // The headers are copied into a mutable map, and the renewable flag is copied onto the
        // built config afterwards.
        return DrmConfig(surrogate.licenseUrl, surrogate.httpHeaders?.toMutableMap()).apply {
            isLicenseRenewable = surrogate.isLicenseRenewable
        }
    }
}
