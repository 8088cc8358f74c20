package app.serializers

import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key is required when decoding.
 */
@Serializable
internal data class AudioTrackSurrogate(
    val url: String?,
    val label: String?,
    val id: String,
    val default: Boolean,
    val lang: String?,
    val roles: List<String>,
)
