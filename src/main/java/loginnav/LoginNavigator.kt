package loginnav

/** Goes on after signing in with the asset to return to and whether to go on to subscribe or back to the details. */
typealias LoginNavigator = (assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean) -> Unit
