package app.session

/**
 * A signed-in session: its tokens, who signed in and the device. The repository's holder keeps
 * the current one: [getSession] reads it, [saveSession] replaces it.
 */
data class AuthSession(
    val authToken: String? = null,
    val resetToken: String? = null,
    val refreshToken: String? = null,
    val loggedIn: Boolean = false,
    val credential: String? = null,
    val password: String? = null,
    val deviceId: String? = null,
) {
    @Volatile
    private var current: AuthSession? = null

    fun getSession(): AuthSession? = current

    fun saveSession(session: AuthSession) {
        current = session
    }
}
