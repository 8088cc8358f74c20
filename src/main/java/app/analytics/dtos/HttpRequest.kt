package app.analytics.dtos

import kotlinx.serialization.Serializable

/**
 * Represents a single HTTP request
 *
 * @param timestamp time stamp when the request happened
 * @param type type of the request
 * @param url url of the request
 * @param lastRedirectLocation last redirect location (if redirects have happened)
 * @param httpStatus indicates the result of the request
 * @param downloadTime indicates the duration of the request
 * @param timeToFirstByte indicates the wait time until the first byte is received
 * @param size size of the request
 * @param success indicates if the request was successful
 */
@Serializable
internal data class HttpRequest(
    val timestamp: Long,
    val type: String,
    val url: String?,
    val lastRedirectLocation: String?,
    val httpStatus: Int,
    val downloadTime: Long,
    val timeToFirstByte: Long?,
    val size: Long?,
    val success: Boolean,
)
