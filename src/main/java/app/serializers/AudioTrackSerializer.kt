/*
 * Writes an AudioTrack by copying its id, default flag, roles, language, url and label into an
 * AudioTrackSurrogate and encoding that with the surrogate's serializer. The descriptor is taken
 * from the same serializer, so the declared shape and the written data agree.
 */
package app.serializers

import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AudioTrackSerializer : KSerializer<AudioTrack> {
    override val descriptor = AudioTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): AudioTrack {
        throw NotImplementedError("Deserializing AudioTrack is not implemented")
    }

    override fun serialize(encoder: Encoder, value: AudioTrack) {
        val surrogate = AudioTrackSurrogate(
            id = value.id,
            isDefault = value.isDefault,
            roles = value.roles,
            lang = value.lang,
            url = value.url,
            label = value.label
        )
        encoder.encodeSerializableValue(AudioTrackSurrogate.serializer(), surrogate)
    }
}
