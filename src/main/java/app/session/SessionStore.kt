package app.session

import app.account.AccountRepository

/**
 * The session's consents: contents that need the user's consent (by code) before they play.
 */
class SessionStore(private val accountRepository: AccountRepository) {
    suspend fun updateConsent(consentCode: String): Result<Boolean> = accountRepository.giveConsent(consentCode)
}
