/*
 * Fetches a rating id from contentService; thrown errors become a failed Result and are not
 * logged.
 */
package app.account.session

import app1001.common.domain.model.rating.RatingIdResponse

internal suspend fun UserRepository.fetchRatingIdSuspend(
    seasonId: String,
    contentId: String,
    sourceId: String,
    refInfo: String
): Result<String?> = runCatching {
    val response: RatingIdResponse = contentService.getRatingId(seasonId, contentId, sourceId, refInfo)
    // Yields success(null) when the outer ratingId object is absent.
    response.ratingId?.ratingId
}
