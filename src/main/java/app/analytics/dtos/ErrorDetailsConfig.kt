package app.analytics.dtos

import kotlinx.serialization.Serializable

/**
 * The error-details feature of the analytics licence answer: whether details are collected, and
 * how many HTTP requests are kept with an error.
 */
@Serializable
internal data class ErrorDetailsConfig(
    val enabled: Boolean = false,
    val numberOfHttpRequests: Int? = null,
)
