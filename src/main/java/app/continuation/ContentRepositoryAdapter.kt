/*
 * Forwards content calls to the account repository. selector chooses between two repository
 * operations for clearing downloads and for fetching an item; every other method passes straight
 * through and ignores selector.
 */
package app.continuation

import app.account.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ContentRepositoryAdapter(val accountRepository: AccountRepository, val selector: Int) {
    /** The watched fraction after which the user is asked to rate a content. */
    fun ratingThreshold(): Flow<Float> = flowOf(RATING_PROMPT_THRESHOLD)

    suspend fun clearDownloads(): Result<Any?> {
        val repo = accountRepository
        // Selector 0 calls deleteDownloads; any other value, including 3, calls
        // deleteAllDownloads.
        return when (selector) {
            0 -> repo.deleteDownloads()
            else -> repo.deleteAllDownloads()
        }
    }

    @JvmName("fetchItem")
    suspend fun fetchItem(itemId: String): Result<Any?> {
        val repo = accountRepository
        // Only selector 3 uses loadItem, so an adapter built with 0 clears through deleteDownloads
        // but fetches through reloadItem.
        return when (selector) {
            3 -> repo.loadItem(itemId)
            else -> repo.reloadItem(itemId)
        }
    }

    fun observeProgress(): Flow<Any?> {
        return accountRepository.progress
    }

    @JvmName("setOffline")
    suspend fun setOffline(offline: Boolean): Result<Any?> {
        return accountRepository.applyOffline(offline)
    }

    @JvmName("fetchSeasonItems")
    suspend fun fetchSeasonItems(showId: String, seasonId: String): Result<Any?> {
        return accountRepository.loadSeasonItems(showId, seasonId)
    }

    @JvmName("updateEpisodeWatch")
    suspend fun updateEpisodeWatch(showId: String, episodeId: String, watched: Boolean): Result<Any?> {
        return accountRepository.saveEpisodeWatch(showId, episodeId, watched)
    }
}

/**
 * Fixed at 0.2, so ratingThreshold's flow emits this single value once and completes.
 */
private const val RATING_PROMPT_THRESHOLD = 0.2f
