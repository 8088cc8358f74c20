package app.account

import app1001.common.domain.model.subscription.Subscription

/**
 * What the account screen shows: the user's phone and email, the app version, the subscription
 * (its end date and status colour), the background image and the ISPs that offer the service.
 */
data class AccountUiState(
    val endDate: String,
    val subscriptionStatusColor: Int,
    val phoneNumber: String,
    val emailAddress: String,
    val appVersion: String,
    val image: String,
    val subscription: Subscription?,
    val listChannels: List<String> = emptyList(),
    val imageResizerServiceUrl: String = "",
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
