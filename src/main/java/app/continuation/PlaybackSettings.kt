package app.continuation

import datasource.UserAuthDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The grace-period alert flags of the user. */
class GracePeriodAlerts(private val source: UserAuthDataSource) {
    suspend fun shouldShowGracePeriodAlert(flagKey: String): Boolean = source.shouldShowGracePeriodAlert(flagKey)
}

/**
 * The user's settings kept with the account: which grace-period alerts were already shown.
 */
class PlaybackSettings(val accountContext: UserAuthDataSource) {
    private val keys = listOf("grace_before_expiration", "grace_active", "grace_expired")

    val value: GracePeriodAlerts get() = GracePeriodAlerts(accountContext)

    /** The ids of the show [showId]'s contents hidden from the user: the account keeps none, so none. */
    fun resolveHiddenIds(showId: String): Flow<List<String>> = flowOf(emptyList())

    /** Every grace-period alert may show again. */
    suspend fun resetGracePeriodAlerts() {
        keys.forEach { accountContext.setShouldShowGracePeriodAlert(it, true) }
    }
}
