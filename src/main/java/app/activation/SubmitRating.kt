package app.activation

import app1001.common.domain.model.rating.Rating

/**
 * View event carrying a Rating, which SubmitRatingEffect reads.
 */
data class SubmitRating(val rating: Rating): ViewEvent
