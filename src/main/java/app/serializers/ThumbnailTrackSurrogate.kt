/*
 * Plugin-serialized thumbnail track data: url is required, while id and default are optional and
 * default to null.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailTrackSurrogate(
    val url: String?,
    val id: String? = null,
    val default: Boolean? = null
)
