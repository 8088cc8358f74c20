package app1001.common.domain.model.account

import kotlinx.serialization.Serializable

/** Who the signed-in user is at the backend. */
@Serializable
data class UserCredentials(
    val userId: String = "",
    val mobileNumber: String = "",
    val evCustomerId: String = "",
    val emails: List<String> = emptyList(),
)
