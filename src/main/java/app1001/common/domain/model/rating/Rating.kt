package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

/** A user's rating of a content: thumbs up or down, and a score. */
@Serializable
data class Rating(val status: RatingStatus? = null, val score: Int = 0)
