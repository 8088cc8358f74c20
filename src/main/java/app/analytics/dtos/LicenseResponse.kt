package app.analytics.dtos

import kotlinx.serialization.Serializable

/**
 * The licence server's answer: "granted" or another status, a message, and the features the
 * licence enables.
 */
@Serializable
internal data class LicenseResponse(
    val status: String? = null,
    val message: String? = null,
    val features: FeatureConfigContainer? = null,
)
