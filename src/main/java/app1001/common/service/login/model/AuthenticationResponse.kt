/*
 * Serializable response whose customToken has no default, so decoding fails when it is absent.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationResponse(
    val customToken: String
)
