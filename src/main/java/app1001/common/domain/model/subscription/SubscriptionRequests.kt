package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

// The subscription calls' bodies and answers.

@Serializable
data class ActivateSubscriptionRequest(val packageCode: String = "", val paymentMethod: String = "", val token: String = "")

@Serializable
data class SubscriptionResponse(val status: String = "", val packageCode: String = "")

@Serializable
data class ActiveSubscriptionResponse(val subscriptions: List<Subscription> = emptyList())

@Serializable
data class SubscriptionLatestResponse(val packageCode: String = "", val status: String = "")

@Serializable
data class ActivateVoucherResponse(val status: String = "", val packageCode: String = "")
