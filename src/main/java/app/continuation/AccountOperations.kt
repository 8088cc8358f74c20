package app.continuation

import app.account.AccountRepository
import app1001.common.domain.model.Asset
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.subscription.SubscriptionData

/**
 * The account use cases the screens call, over the account repository. kind numbers the use
 * case a screen was given; every instance offers all of them.
 */
class AccountOperations(val repository: AccountRepository, val kind: Int) {
    suspend fun getACMSubscriptions(): Result<SubscriptionData> = repository.fetchSubscriptions()

    suspend fun activateOsn(): Result<Boolean> = repository.activateOsn()

    /** True once TOD content is activated for the user; a failed call counts as not activated. */
    suspend fun userActivateTodContent(): Boolean = repository.activateTod().getOrDefault(false)

    suspend fun getIspActivation(): Result<ISPResponse> = repository.getIspActivation()

    suspend fun getIspActivationUrl(ispName: String): Result<String> = repository.getIspActivationUrl(ispName)

    suspend fun updateProgress(asset: Asset, position: Long, duration: Long): Result<Boolean> =
        repository.updateProgress(asset, position, duration)
}
