package app.subscription.ui

import app.account.session.UserRepository
import app.continuation.ContentFacade
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.SubscriptionLatestResponse

/** The user's active subscriptions, as the backend lists them ([source]'s current read). */
class ActiveSubscriptions(private val source: ContentFacade) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): Result<ActiveSubscriptionResponse> = source.current() as Result<ActiveSubscriptionResponse>
}

/** The user's latest subscriptions, expired ones included, from the account calls. */
class LatestSubscriptions(private val users: UserRepository) {
    suspend fun fetch(): Result<SubscriptionLatestResponse> = users.fetchLatestSubscription()

    /** The names of the packages on offer (the store's plans and the internet providers'), by package code; none when unread. */
    suspend fun packageNames(): Map<Int, String> = runCatching {
        users.getApiService().run { fetchSubscriptionPlans().orEmpty() + fetchISPSubscriptionPlans().orEmpty() }
            .associate { it.packageCode.toInt() to it.name }
    }.getOrDefault(emptyMap())
}
