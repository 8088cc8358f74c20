/*
 * Serializable token bundle; each field absent from the input decodes as an empty string.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokensResponse(
    val authToken: String = "",
    val refreshToken: String = "",
    val resetToken: String = ""
)
