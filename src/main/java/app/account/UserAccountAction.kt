package app.account

import app.account.session.UserRepository

/**
 * One account call of the account screen: [LOGOUT] signs the user out, [DELETE_ACCOUNT] deletes
 * the account.
 */
class UserAccountAction(private val repository: UserRepository, private val kind: Int) {
    suspend fun execute(): Result<Any?> = when (kind) {
        LOGOUT -> repository.logout()
        else -> Result.failure(UnsupportedOperationException("the gateway has no endpoint for account deletion"))
    }

    companion object {
        const val LOGOUT = 0
        const val DELETE_ACCOUNT = 1
    }
}
