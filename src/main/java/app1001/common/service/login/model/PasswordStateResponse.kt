package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/** Where a password reset stands, as the backend tells it. */
@Serializable
data class PasswordStateResponse(val message: String = "", val passwordSet: Boolean = false)
