package app.continuation

import app.account.AccountRepository
import app1001.common.domain.model.rating.Rating
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's rating of the content on screen: loaded from and sent to the account. */
class ContentRatingController(private val accountRepository: AccountRepository) {
    val rating = MutableStateFlow<Rating?>(null)

    suspend fun loadRating(contentId: String) {
        rating.value = accountRepository.fetchRating(contentId).getOrNull()
    }

    suspend fun submitRating(contentId: String, value: Rating) {
        accountRepository.submitRating(contentId, value).onSuccess { rating.value = value }
    }
}
