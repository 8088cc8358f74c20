package app.ads

import kotlinx.serialization.Serializable

/**
 * The ad server URL an ad break is requested from.
 */
@Serializable
data class AdTag(val url: String)
