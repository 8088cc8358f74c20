/*
 * Thumbs up or down; Rating holds null when neither is set.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
enum class RatingStatus { LIKE, DISLIKE }
