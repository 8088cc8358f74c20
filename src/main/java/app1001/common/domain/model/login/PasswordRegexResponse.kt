package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

/** The rule a new password must match. */
@Serializable
data class PasswordRegexResponse(val regex: String = "")
