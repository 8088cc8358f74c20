package subscriptionconfig

/** The subscription screen's purchase action (the store's billing flow for the chosen plan). */
typealias SubscriptionConfig = () -> Unit
