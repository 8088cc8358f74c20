/*
 * Asks contentService whether content for a rating id may be shown; any thrown error becomes a
 * failed Result without logging.
 */
package app.account.session

import app1001.common.domain.model.rating.RatingVisibilityResponse

internal suspend fun UserRepository.fetchRatingVisibilitySuspend(ratingId: String): Result<Boolean> =
    runCatching {
        val response: RatingVisibilityResponse = contentService.getRatingVisibility(ratingId)
        response.showContent
    }
