/*
 * Converts the player's SourceConfig to SourceConfig3 and leaves the element layout to
 * SourceConfig3Serializer, whose descriptor it shares. Reading reverses the mapping: it turns the
 * lower-case type string back into a SourceType and the stored options back into a SourceOptions.
 */
package app.serializers

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a source config through SourceConfig3 (the "SourceConfigSurrogate") and reads it back
 * the same way; offline content records store their source config with it.
 */
object SourceConfigSerializer : KSerializer<SourceConfig> {
    override val descriptor: SerialDescriptor = SourceConfig3Serializer.descriptor

    override fun serialize(encoder: Encoder, value: SourceConfig) {
        // A literal false is always passed here instead of a value read from the config, and the
        // poster source is later read back as posterUrl.
        val surrogate = SourceConfig3(
            value.url, value.type, value.title, value.description, value.posterSource, false, value.options,
            value.subtitleTracks, value.thumbnailTrack, value.drmConfig, value.vrConfig, value.videoCodecPriority,
            value.audioCodecPriority, value.metadata, value.liveConfig, value.networkConfig, value.adaptationConfig,
        )
        encoder.encodeSerializableValue(SourceConfig3Serializer, surrogate)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SourceConfig {
        val surrogate = decoder.decodeSerializableValue(SourceConfig3Serializer)
        return SourceConfig(
            url = surrogate.url,
            type = SourceType.entries.first { it.name.lowercase() == surrogate.type },
            title = surrogate.title,
            description = surrogate.description,
            posterSource = surrogate.posterUrl,
            subtitleTracks = surrogate.subtitleTracks as List<SubtitleTrack>,
            thumbnailTrack = surrogate.thumbnailTrack,
            drmConfig = surrogate.drmConfig,
            vrConfig = surrogate.vrConfig,
            videoCodecPriority = surrogate.videoCodecPriority as List<String>,
            audioCodecPriority = surrogate.audioCodecPriority as List<String>,
            metadata = surrogate.metadata as Map<String, String>?,
            liveConfig = surrogate.liveConfig,
            networkConfig = surrogate.networkConfig,
            adaptationConfig = surrogate.adaptationConfig,
            options = SourceOptions(surrogate.options?.startOffset, surrogate.options?.startOffsetTimelineReference),
        )
    }
}
