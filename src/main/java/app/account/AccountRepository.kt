package app.account

import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.subscription.SubscriptionData
import kotlinx.coroutines.flow.Flow

/**
 * The user's account at the backend: subscriptions, ISP and provider (OSN, TOD) activations and
 * the age rating of contents.
 */
interface AccountRepository {
    suspend fun fetchSubscriptions(): Result<SubscriptionData>

    suspend fun loadSubscriptionDetails(deviceInfo: DeviceInfo): Result<SubscriptionData>

    suspend fun activateOsn(): Result<Boolean>

    suspend fun activateTod(): Result<Boolean>

    suspend fun getIspActivation(): Result<ISPResponse>

    suspend fun getIspActivationUrl(ispName: String): Result<String>

    fun observeContentRating(assetId: String): Flow<String>
}
