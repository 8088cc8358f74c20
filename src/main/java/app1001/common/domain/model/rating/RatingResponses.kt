/*
 * Every field has a default, so an answer missing a key still decodes, and a missing rating id
 * stays null.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

// The rating calls' answers.

@Serializable
data class RatingIdResponse(val ratingId: RatingId? = null) {
    @Serializable
    data class RatingId(val ratingId: String? = null)
}

@Serializable
data class RatingVisibilityResponse(val showContent: Boolean = false)

@Serializable
data class RatingResponse(val status: String = "")
