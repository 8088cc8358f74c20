package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

// The subscription calls' bodies and answers.

@Serializable
data class ActivateSubscriptionRequest(val packageCode: String = "", val paymentMethod: String = "", val token: String = "")

@Serializable
data class SubscriptionResponse(val status: String = "", val packageCode: String = "")

@Serializable
data class ActiveSubscriptionResponse(val subscriptions: List<Subscription> = emptyList())

/** The user's latest subscriptions, expired ones included, and the package code they had. */
@Serializable
data class SubscriptionLatestResponse(
    val packageCode: Int? = null,
    val status: String = "",
    val subscriptions: List<LatestSubscription?>? = null,
)

/** One of the latest subscriptions: how it was paid ("isp" for an ISP's) and when it expires. */
@Serializable
data class LatestSubscription(val paymentMethod: String? = null, val ispName: String? = null, val expiryDate: String? = null) {
    /** The subscription of package [packageCode] that this one was. */
    fun toSubscription(packageCode: Int): Subscription =
        Subscription(endDate = expiryDate, packageCode = packageCode, paymentMethod = SubscriptionPaymentMethod(paymentMethod.orEmpty(), ispName))
}

@Serializable
data class ActivateVoucherResponse(val status: String = "", val packageCode: String = "")
