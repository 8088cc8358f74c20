/*
 * Holds an optional license URL and header list; each is null when absent.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class DrmConfigContainer(
    val licenseUrl: String? = null,
    val headers: List<HttpHeader>? = null
)
