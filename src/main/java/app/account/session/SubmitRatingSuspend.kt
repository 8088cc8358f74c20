/*
 * Submits a rating through contentService; thrown errors become a failed Result without logging.
 */
package app.account.session

import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus

internal suspend fun UserRepository.submitRatingSuspend(
    retrofitVideoId: String,
    ratingType: RatingStatus,
    ratingStatus: Int
): Result<Boolean> = runCatching {
    val response: RatingResponse = contentService.submitRating(retrofitVideoId, ratingType, ratingStatus)
    // This is an exact, case-sensitive match, so "OK" or null gives success(false).
    response.status == "ok"
}
