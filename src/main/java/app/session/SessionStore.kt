package app.session

import app.account.AccountRepository
import app1001.common.domain.model.consent.ConsentUserResponse

/**
 * The session's consents: contents that need the user's consent (by code) before they play.
 */
class SessionStore(private val accountRepository: AccountRepository) {
    suspend fun updateConsent(consentCode: String): Result<Boolean> = accountRepository.giveConsent(consentCode)

    /** Whether the user gave the consent [consentCode]. */
    suspend fun userConsent(consentCode: String): Result<ConsentUserResponse> = accountRepository.fetchConsent(consentCode)
}
