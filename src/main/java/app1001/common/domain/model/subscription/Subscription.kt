package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * One subscription of the user, as the backend lists it. The defaults describe no subscription.
 */
@Serializable
data class Subscription(
    val code: String = "",
    val endDate: String? = null,
    val priceCharged: Double = -1.0,
    val packageCode: Int = 0,
    val startDate: String = "",
    val currencyCode: String = "",
    val type: SubscriptionType? = null,
    val status: SubscriptionStatus? = null,
    val source: SubscriptionSource? = null,
    val error: ErrorType? = null,
    val paymentMethod: SubscriptionPaymentMethod? = null,
)

@Serializable
enum class SubscriptionStatus(val value: String) {
    ACTIVE("active"), CANCELLED("cancelled"), EXPIRED("expired");

    companion object {
        /** The status the backend's string names, by value or name in any case; throws for another. */
        fun fromString(value: String): SubscriptionStatus =
            entries.first { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
    }
}

@Serializable
enum class SubscriptionSource { WEB, GOOGLE_PLAY, ISP, VOUCHER }

@Serializable
enum class SubscriptionType { MONTHLY, YEARLY, WEEKLY }

/** How a subscription is paid, as the backend's string names it (e.g. "isp"); ispName names the ISP that bills it. */
@Serializable
data class SubscriptionPaymentMethod(val value: String = "", val ispName: String? = null) {
    val name: String get() = value

    companion object {
        fun fromString(value: String): SubscriptionPaymentMethod = SubscriptionPaymentMethod(value)
    }
}

/** The error the backend reports on a subscription; the code names no value of its own. */
@Serializable
enum class ErrorType

/** The backend's list of the user's subscriptions. */
@Serializable
data class SubscriptionData(val subscriptions: List<Subscription> = emptyList())
