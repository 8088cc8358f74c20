package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * One subscription of the user, as the backend lists it. The defaults describe no subscription.
 */
@Serializable
data class Subscription(
    val packageCode: String = "",
    val status: SubscriptionStatus? = null,
    val source: SubscriptionSource? = null,
    val type: SubscriptionType? = null,
    val paymentMethod: PaymentMethod? = null,
    val endDate: String? = null,
)

@Serializable
enum class SubscriptionStatus(val value: String) { ACTIVE("active"), CANCELLED("cancelled"), EXPIRED("expired") }

@Serializable
enum class SubscriptionSource { WEB, GOOGLE_PLAY, ISP, VOUCHER }

@Serializable
enum class SubscriptionType { MONTHLY, YEARLY, WEEKLY }

@Serializable
data class PaymentMethod(val value: String = "", val ispName: String? = null)

/** The backend's list of the user's subscriptions. */
@Serializable
data class SubscriptionData(val subscriptions: List<Subscription> = emptyList())
