package password

/** How a password reset ended. */
sealed interface PasswordResult

/** The reset failed. */
data object ResetFailure : PasswordResult

/** No user has that login. */
data object UserNotFound : PasswordResult
