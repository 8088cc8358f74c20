package app1001.common.domain.model

/**
 * Whether someone is signed in, and who.
 */
sealed class AuthState {
    object Anonymous : AuthState()

    data class LoggedIn(val user: User) : AuthState()

    val isLoggedIn: Boolean get() = this is LoggedIn

    @JvmName("isLoggedInCall")
    fun isLoggedIn(): Boolean = isLoggedIn
}
