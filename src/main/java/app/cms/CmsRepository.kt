package app.cms

import app.account.AccountRepository

/** The CMS data of an asset that playback needs. */
class CmsRepository(private val accountRepository: AccountRepository) {
    suspend fun fetchPlaybackData(assetId: String): Result<String> = accountRepository.fetchPlaybackData(assetId)
}
