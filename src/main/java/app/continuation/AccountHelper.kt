package app.continuation

import app.account.AccountRepository
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.subscription.SubscriptionData

/** Account lookups over [repository]; kind numbers the use case a screen was given. */
class AccountHelper(val repository: AccountRepository, val kind: Int) {
    suspend fun loadSubscriptionDetails(deviceInfo: DeviceInfo): Result<SubscriptionData> =
        repository.loadSubscriptionDetails(deviceInfo)
}
