package panel

/** The subscription panel of the profile screen: its title and the user's current plan, if any. */
data class SubscriptionPanelState(val title: String = "", val planName: String? = null)
