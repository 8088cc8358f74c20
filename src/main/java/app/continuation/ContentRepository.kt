package app.continuation

/**
 * The catalogue as the signed-in user may see it.
 */
interface ContentRepository {
    /** Whether only family-safe content may be shown; a failure when it can't be told. */
    suspend fun isFamilySafeOnly(): Result<Boolean>

    /** The feed the user is shown. */
    suspend fun fetchFeed(): Any?

    /** What is recommended along with [contentId]. */
    suspend fun fetchRecommended(contentId: String?): Any?
}
