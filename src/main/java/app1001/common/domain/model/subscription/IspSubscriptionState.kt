package app1001.common.domain.model.subscription

/**
 * The internet provider's offer as the main screen shows it: whether its dialog shows, the
 * provider's name, whether the user may take its premium package, that package's code, the
 * provider's own subscription page, and the user's name and eligibility ("ELIGIBLE") at the provider.
 */
data class IspSubscriptionState(
    val showIspDialog: Boolean = false,
    val ispName: String = "",
    val isEligibleIspPremium: Boolean = false,
    val ispSubscriptionPackageCode: Int = 0,
    val ispRedirectorUrl: String = "",
    val ispUserName: String = "",
    val ispUserState: String = "",
)
