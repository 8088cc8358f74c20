package app.account

import app.account.session.UserRepository
import app.auth.AuthRepository

/**
 * One account call of the account screen: [LOGOUT] signs the user out, [DELETE_ACCOUNT] deletes
 * the account. Once either is done the app's session ([auth]) is signed out too.
 */
class UserAccountAction(private val repository: UserRepository, private val kind: Int, private val auth: AuthRepository) {
    suspend fun execute(): Result<Any?> = when (kind) {
        LOGOUT -> repository.logout()
        else -> runCatching { repository.apiService.deleteAccount() }
    }.onSuccess { auth.signOut() }

    companion object {
        const val LOGOUT = 0
        const val DELETE_ACCOUNT = 1
    }
}
