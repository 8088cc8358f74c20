package app.brightcove.model

import kotlinx.serialization.Serializable

/**
 * An error entry of a Brightcove playback API response, with its snake_case field names.
 */
@Serializable
data class BcovError(
    val client_geo: String,
    val error_code: String,
    val error_subcode: String,
    val message: String,
)
