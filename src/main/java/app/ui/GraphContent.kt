package app.ui

/** The subscription deep link graph's destinations. */
class GraphContent(val action: Any?, val kind: Int) : app.navigation2.GraphDestinations("subscription_destination_deeplink")
