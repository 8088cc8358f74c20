package app.continuation

import app.account.AccountRepository
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.rating.Rating
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's rating of the content on screen: loaded from and sent to the account. */
class ContentRatingController(private val accountRepository: AccountRepository) {
    val rating = MutableStateFlow<Rating?>(null)

    suspend fun loadRating(contentId: String) {
        rating.value = accountRepository.fetchRating(contentId).getOrNull()
    }

    /** The asset the user is asked to rate, once it was watched long enough; null when none is asked. */
    val ratingRequest = MutableStateFlow<MediaAsset?>(null)

    /** Asks the user to rate [asset] unless the account already holds their rating of it. */
    suspend fun requestRating(asset: MediaAsset) {
        loadRating(asset.id)
        if (rating.value == null) ratingRequest.value = asset
    }

    suspend fun submitRating(contentId: String, value: Rating) {
        accountRepository.submitRating(contentId, value).onSuccess { rating.value = value }
    }
}
