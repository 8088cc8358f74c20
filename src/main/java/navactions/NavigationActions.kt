package navactions

// The callbacks the screens of app1001.ui.screens.ScreenLambda are handed, bound by the graph to the navigator.

/** Goes back from a screen (up or pop). */
typealias NavigationCallback = () -> Unit

/** Leaves a screen: the graph binds it to the navigator's pop. */
typealias NavigationListener = () -> Unit

/** A screen's one further action (a menu row's click, the search screen's filter). */
typealias NavigationAction = () -> Unit

/** An action the account screen asks of the graph (the graph's special pages). */
typealias NavigationRequest = () -> Unit

/** Moves on in the sign-in flow with the asset to return to and whether to go on to subscribe or back to the details. */
typealias NavigationHandler = (assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean) -> Unit

/** Moves on to the code check with the asset, the phone number and the two flags of [NavigationHandler]. */
typealias NavigationCommand = (assetId: String, phoneNumber: String, proceedToSubscription: Boolean, backToContentDetails: Boolean) -> Unit
