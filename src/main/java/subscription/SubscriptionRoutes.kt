package subscription

/** The subscription screen's way back (the navigator's up-press). */
typealias SubscriptionNavigator = () -> Unit

/** One of the subscription screen's page actions (opening a special page: terms, privacy, ...). */
typealias SubscriptionScope = () -> Unit
