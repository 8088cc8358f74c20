package app.continuation

import app.account.AccountRepository
import kotlinx.coroutines.flow.Flow

/** Follows what the account says about one asset (its age rating, for family mode). */
class AccountWatcher(val repository: AccountRepository) {
    fun observe(assetId: String): Flow<String> = repository.observeContentRating(assetId)
}
