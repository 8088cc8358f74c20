/*
 * One header name/value pair; both keys must appear, though either may be null.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class HttpHeader(
    val name: String?,
    val value: String?
)
