package app1001.common.domain.model

/**
 * The signed-in user: backend id, e-mail and phone number (either may be empty).
 */
data class User(val userId: String, val email: String, val phoneNumber: String)
