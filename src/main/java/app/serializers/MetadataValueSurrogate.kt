package app.serializers

import kotlinx.serialization.Serializable

/**
 * One value of a metadata entry as written to the web UI.
 */
@Serializable
data class MetadataValueSurrogate(val value: String?)
