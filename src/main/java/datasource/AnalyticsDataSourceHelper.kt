package datasource

import app1001.common.domain.model.subscription.PremiumContentType

/**
 * Remembers which one-time analytics events were already sent, so each callback runs once.
 */
interface AnalyticsDataSourceHelper {
    suspend fun clearUserData()

    suspend fun logAppLaunchIfFirst(callback: () -> Unit)

    suspend fun logMainScreenEvent(callback: () -> Unit)

    suspend fun logFirstStartWatchEvent(
        userSubscriptionType: Int,
        premiumContentType: PremiumContentType,
        callback: () -> Unit
    )
}
